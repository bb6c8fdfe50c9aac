/*
 * Converts a measurement operation to a 4-byte int and back: write stores the ordinal plus one,
 * and read subtracts one and indexes entries.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextMeasurementOperation: FfiConverterRustBuffer<MermanTextMeasurementOperation> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 gives entries[0]; a value of 0, or one past the last entry, is rethrown as
        // a RuntimeException.
        MermanTextMeasurementOperation.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanTextMeasurementOperation) = 4UL

    override fun write(value: MermanTextMeasurementOperation, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
