package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

/**
 * For functions that declare no error: a declared error from them cannot be decoded.
 */
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
