/*
 * Maps a measurement phase to a 4-byte int holding its ordinal plus one, and maps that int back by
 * subtracting one.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextMeasurementPhase: FfiConverterRustBuffer<MermanTextMeasurementPhase> {
    override fun read(buf: ByteBuffer) = try {
        // For example, 2 decodes to entries[1]; an index outside entries throws, and the exception
        // is wrapped in a RuntimeException.
        MermanTextMeasurementPhase.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanTextMeasurementPhase) = 4UL

    override fun write(value: MermanTextMeasurementPhase, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
