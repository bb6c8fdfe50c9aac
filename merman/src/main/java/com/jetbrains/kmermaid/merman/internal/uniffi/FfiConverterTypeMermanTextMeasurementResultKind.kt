/*
 * Encodes a result kind as a 4-byte int equal to its ordinal plus one, and decodes it by indexing
 * entries with that int minus one.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextMeasurementResultKind: FfiConverterRustBuffer<MermanTextMeasurementResultKind> {
    override fun read(buf: ByteBuffer) = try {
        // Because of the offset, a zero in the buffer is never a valid kind; it and any
        // out-of-range value raise a RuntimeException.
        MermanTextMeasurementResultKind.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanTextMeasurementResultKind) = 4UL

    override fun write(value: MermanTextMeasurementResultKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
