/*
 * Loads the native mermaid-rs library once, checks that it reports the expected ABI version and
 * renderer revision, and forwards render calls to it. Load and validation problems, and linkage
 * errors during a render, are rethrown as NATIVE_LOAD_FAILED. Invalid diagram text becomes
 * INVALID_SOURCE, and both are thrown as MermaidRenderException.
 */
package com.jetbrains.kmermaid.mermaidrs.internal

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.mermaidrs.MermaidRsRenderOptions
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.MermaidRsNativeException
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.MermaidRsNativeInfo
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.nativeInfo
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.renderSvg
import com.sun.jna.Native
import com.sun.jna.Platform

internal object NativeMermaidRs {
    /**
     * Extraction and the version checks run on first access only; if they throw, Kotlin's lazy
     * caches nothing, so the next access retries from scratch.
     */
    private val runtimeInfo: MermaidRsNativeInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        configureLibraryPath()
        nativeInfo().also { info ->
            check(info.abiVersion == EXPECTED_ABI_VERSION.toUInt()) {
                "Unsupported mermaid-rs native ABI: expected $EXPECTED_ABI_VERSION, got ${info.abiVersion}"
            }
            check(info.rendererRevision == EXPECTED_RENDERER_REVISION) {
                "Unsupported mermaid-rs revision: expected $EXPECTED_RENDERER_REVISION, " +
                    "got ${info.rendererRevision}"
            }
        }
    }

    /**
     * Touching runtimeInfo forces the lazy load; LinkageError covers a library that cannot be
     * linked, and IllegalStateException covers the failed check calls.
     */
    fun ensureLoaded() {
        try {
            runtimeInfo
        } catch (failure: LinkageError) {
            throw nativeLoadFailure(failure)
        } catch (failure: IllegalStateException) {
            throw nativeLoadFailure(failure)
        }
    }

    fun render(
        source: String,
        options: MermaidRenderOptions,
        mermaidRsOptions: MermaidRsRenderOptions,
    ): String {
        // Cheap after the first success, because the lazy value is already computed.
        ensureLoaded()
        try {
            return renderSvg(source, options.toNative(mermaidRsOptions))
        } catch (failure: MermaidRsNativeException.InvalidSource) {
            throw MermaidRenderException(
                kind = MermaidErrorKind.INVALID_SOURCE,
                backendId = "mermaid-rs",
                details = failure.details,
                cause = failure,
            )
        } catch (failure: LinkageError) {
            throw nativeLoadFailure(failure)
        }
    }

    private fun configureLibraryPath() {
        // A path already in the property, whether set by the caller or by an earlier call, is used
        // as is and skips extraction.
        if (System.getProperty(LIBRARY_OVERRIDE_PROPERTY) != null) return

        // Fails with IllegalArgumentException when JNA's platform prefix, such as linux-x86-64, is
        // not one of the bundled builds.
        require(Platform.RESOURCE_PREFIX in SUPPORTED_RESOURCE_PREFIXES) {
            "Unsupported desktop platform for kmermaid-mermaid-rs: " +
                "${Platform.RESOURCE_PREFIX}"
        }

        val extracted =
            Native.extractFromResourcePath(
                NATIVE_LIBRARY_NAME,
                NativeMermaidRs::class.java.classLoader,
            )

        // Records the canonical path of the extracted file in the override property, which also
        // marks extraction as done for the early return above.
        System.setProperty(
            LIBRARY_OVERRIDE_PROPERTY,
            extracted.canonicalPath,
        )
    }

    private val SUPPORTED_RESOURCE_PREFIXES: Set<String> =
        setOf(
            "darwin-aarch64",
            "darwin-x86-64",
            "linux-aarch64",
            "linux-x86-64",
            "win32-aarch64",
            "win32-x86-64",
        )

    private const val NATIVE_LIBRARY_NAME: String = "kmermaid_mermaid_rs_native"
    private const val LIBRARY_OVERRIDE_PROPERTY: String =
        "uniffi.component.$NATIVE_LIBRARY_NAME.libraryOverride"
    private const val EXPECTED_ABI_VERSION: Int = 1
    private const val EXPECTED_RENDERER_REVISION: String =
        "7ff1196ed297c32a65a6b3cdc28f3ca3787fb65e"
}
