/*
 * JNA mapping of the native byte-buffer struct, with alloc and free routed through the library's
 * exported functions. Converters allocate with alloc, view the bytes through asByteBuffer and hand
 * each buffer back to free.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by the native library: it is allocated and freed there only.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    /**
     * Bytes in use; asByteBuffer exposes len bytes, not capacity.
     */
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * ByValue makes JNA pass the struct itself rather than a pointer to it, as the native
     * signatures expect.
     */
    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall { status ->
            UniffiLib.ffi_kmermaid_mermaid_rs_native_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // A null pointer would make asByteBuffer return null and a later !! throw, so the
            // failure is raised here with the requested size.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
        }

        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall { status ->
            UniffiLib.ffi_kmermaid_mermaid_rs_native_rustbuffer_free(buf, status)
        }
    }

    // Every field crosses big-endian.
    fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len)?.also { it.order(ByteOrder.BIG_ENDIAN) }
}
