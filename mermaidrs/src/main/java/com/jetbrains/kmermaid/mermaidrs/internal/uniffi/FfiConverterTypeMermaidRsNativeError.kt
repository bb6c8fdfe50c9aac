/*
 * Encodes and decodes the native error as a four-byte variant tag followed by the variant's
 * details string. InvalidSource is the only variant handled.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import java.nio.ByteBuffer

/**
 * The leading Int is the variant tag: 1 is InvalidSource, followed by its details.
 */
object FfiConverterTypeMermaidRsNativeError : FfiConverterRustBuffer<MermaidRsNativeException> {
    /**
     * An unknown tag throws rather than guessing, because the bytes after it could not be parsed.
     */
    override fun read(buf: ByteBuffer): MermaidRsNativeException = when (buf.getInt()) {
        1 -> MermaidRsNativeException.InvalidSource(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    /**
     * Example: details of 10 chars reserve 4 + 4 + 30 = 38 bytes, an upper bound rather than the
     * exact size.
     */
    override fun allocationSize(value: MermaidRsNativeException): ULong = when (value) {
        is MermaidRsNativeException.InvalidSource -> 4UL + FfiConverterString.allocationSize(value.details)
    }

    override fun write(value: MermaidRsNativeException, buf: ByteBuffer) {
        when (value) {
            is MermaidRsNativeException.InvalidSource -> {
                buf.putInt(1)
                FfiConverterString.write(value.details, buf)
            }
        }
    }
}
