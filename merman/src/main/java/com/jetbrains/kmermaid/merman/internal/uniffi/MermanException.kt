/*
 * Models merman errors as one sealed class whose only subclass, Binding, carries the code, the
 * kind and the optional details. Its companion is the handler that decodes a native error buffer
 * into that exception.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

sealed class MermanException : Exception() {
    /**
     * Every merman failure: kind says what failed, and at most the matching details are set.
     */
    class Binding(
        val code: Int,
        val codeName: String,
        val kind: MermanErrorKind,
        val capabilityId: String?,
        val resource: MermanResourceErrorDetails?,
        val diagnostic: MermanDiagnosticErrorDetails?,
        val iconRegistry: MermanIconRegistryErrorDetails?,
        val cancellation: MermanCancelledDetails?,
        val details: String,
    ) : MermanException() {
        /**
         * The message leaves out capabilityId and the four detail objects.
         */
        override val message
            get() = "code=$code, codeName=$codeName, kind=$kind, details=$details"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MermanException> {
        override fun lift(error_buf: RustBuffer.ByValue): MermanException = FfiConverterTypeMermanError.lift(error_buf)
    }
}
