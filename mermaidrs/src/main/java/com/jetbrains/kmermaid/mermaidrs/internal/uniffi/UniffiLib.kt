package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import com.sun.jna.Native

// Binds each external fun below to the native symbol of the same name, in the library that
// findLibraryName names.
internal object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "kmermaid_mermaid_rs_native"))
    }

    external fun uniffi_kmermaid_mermaid_rs_native_fn_func_native_info(uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_kmermaid_mermaid_rs_native_fn_func_render_svg(`source`: RustBuffer.ByValue, `options`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_kmermaid_mermaid_rs_native_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_kmermaid_mermaid_rs_native_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus,
    ): Unit
}
