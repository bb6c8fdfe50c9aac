package com.jetbrains.kmermaid.merman.internal.uniffi

import com.sun.jna.Structure

/**
 * Filled in by the native side of every call: code 0 is success, 1 a declared error in error_buf,
 * 2 an unexpected error whose message, if any, is in error_buf.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean = code == UNIFFI_CALL_SUCCESS

    fun isError(): Boolean = code == UNIFFI_CALL_ERROR

    fun isPanic(): Boolean = code == UNIFFI_CALL_UNEXPECTED_ERROR
}
