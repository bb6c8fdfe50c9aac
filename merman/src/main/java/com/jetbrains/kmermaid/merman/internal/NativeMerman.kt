/*
 * Loads and validates the native Merman library and hands out engines from it. The first newEngine
 * call triggers the lazy facade, which extracts or locates the library, builds the facade and
 * checks its API version and capabilities. Only after that is an engine constructed, and
 * validation failures surface as native-load render exceptions.
 */
package com.jetbrains.kmermaid.merman.internal

import com.jetbrains.kmermaid.merman.internal.uniffi.Merman
import com.jetbrains.kmermaid.merman.internal.uniffi.MermanEngine
import com.sun.jna.Native
import com.sun.jna.Platform

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

internal object NativeMerman {
    private const val LIBRARY_OVERRIDE_PROPERTY =
        "uniffi.component.merman_uniffi.libraryOverride"

    private const val EXPECTED_BINDING_API = 6

    private val expectedCapabilities = setOf("layout-cytoscape", "svg")

    /**
     * SYNCHRONIZED runs library setup and validation at most once, even when first calls are
     * concurrent. If the initializer throws, no value is stored and the next access tries again.
     */
    private val facade: Merman by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        configureLibraryPath()
        Merman().also(::validateRuntime)
    }

    fun newEngine(): MermanEngine =
        mermanCall {
            try {
                // Read only to force initialization, so an engine is never built against an
                // unloaded or unvalidated library.
                facade
                MermanEngine(null, null)
            } catch (failure: IllegalStateException) {
                throw nativeLoadFailure(failure)
            }
        }

    /** Extracts the bundled native library unless an override path is already set. */
    private fun configureLibraryPath() {
        // A preset override skips extraction and the platform check. The property set at the end
        // of this method makes any later call return here as well.
        if (System.getProperty(LIBRARY_OVERRIDE_PROPERTY) != null) return
        val resourcePrefix = Platform.RESOURCE_PREFIX
        require(resourcePrefix in supportedResourcePrefixes) {
            "Unsupported desktop platform for kmermaid-merman: $resourcePrefix"
        }
        val libraryName = "merman_uniffi"
        val library =
            Native.extractFromResourcePath(libraryName, NativeMerman::class.java.classLoader)
        System.setProperty(LIBRARY_OVERRIDE_PROPERTY, library.canonicalPath)
    }

    private fun validateRuntime(merman: Merman) {
        val binding = merman.bindingApiVersionV6().toInt()
        check(binding == EXPECTED_BINDING_API) {
            "Unsupported Merman UniFFI API: expected $EXPECTED_BINDING_API, got $binding"
        }
        val catalog = JSONObject(merman.runtimeCatalogJson())
        check(catalog.getInt("transport_api_version") == EXPECTED_BINDING_API) {
            "Merman runtime catalog does not match UniFFI API $EXPECTED_BINDING_API"
        }
        val capabilities = catalog
            .getJSONObject("capabilities")
            .getJSONArray("capability_ids")
            .let { array ->
                buildSet { repeat(array.length()) { add(array.getString(it)) } }
            }
        // The check is equality, not containment, so a runtime that offers an extra capability is
        // rejected, as is one that lacks any.
        check(capabilities == expectedCapabilities) {
            "Unexpected Merman capability set: expected $expectedCapabilities, got $capabilities"
        }
    }

    private val supportedResourcePrefixes =
        setOf(
            "darwin-aarch64",
            "darwin-x86-64",
            "linux-aarch64",
            "linux-x86-64",
            "win32-aarch64",
            "win32-x86-64",
        )
}
