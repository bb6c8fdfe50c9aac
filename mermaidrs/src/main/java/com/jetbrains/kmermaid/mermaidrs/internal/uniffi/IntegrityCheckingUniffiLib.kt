package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import com.sun.jna.Native

// A JNA Library to expose the extern-C FFI definitions.
// This is an implementation detail which will be called internally by the public API.

// The Library used to perform checksum integrity checks for the bindings.
internal object IntegrityCheckingUniffiLib {
    /**
     * Registration comes first because both checks call into the library. Any mismatch throws
     * here, so first access fails fast.
     */
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName = "kmermaid_mermaid_rs_native"))
        uniffiCheckContractApiVersion(this)
        uniffiCheckApiChecksums(this)
    }

    external fun ffi_kmermaid_mermaid_rs_native_uniffi_contract_version(): Int

    external fun uniffi_kmermaid_mermaid_rs_native_checksum_func_native_info(): Int

    external fun uniffi_kmermaid_mermaid_rs_native_checksum_func_render_svg(): Int
}
