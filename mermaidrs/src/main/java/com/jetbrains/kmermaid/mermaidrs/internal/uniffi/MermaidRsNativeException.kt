/*
 * Errors the native renderer can report. ErrorHandler decodes an error buffer through
 * FfiConverterTypeMermaidRsNativeError, and the message of InvalidSource reads, for example,
 * "details=bad token".
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

sealed class MermaidRsNativeException() : Exception() {
    // Each variant is a nested class
    class InvalidSource(val `details`: kotlin.String) : MermaidRsNativeException() {
        override val message
            get() = "details=${ `details` }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MermaidRsNativeException> {
        override fun lift(error_buf: RustBuffer.ByValue): MermaidRsNativeException = FfiConverterTypeMermaidRsNativeError.lift(error_buf)
    }
}
