/*
 * Passes text measurers across as 64-bit handles: lower turns a measurer into a handle and lift
 * turns a handle back into a measurer. read and write only move that handle through a ByteBuffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextMeasurer: FfiConverter<MermanTextMeasurer, Long> {
    internal val handleMap = UniffiHandleMap<MermanTextMeasurer>()

    override fun lower(value: MermanTextMeasurer): Long {
        if (value is MermanTextMeasurerImpl) {
            return value.uniffiCloneHandle()
        }
        return handleMap.insert(value)
    }

    override fun lift(value: Long): MermanTextMeasurer {
        // Even handles become a new MermanTextMeasurerImpl wrapping the handle. Odd ones are taken
        // out of handleMap through remove; lower puts measurers there when they are not
        // MermanTextMeasurerImpl.
        if ((value and 1L) == 0L) {
            return MermanTextMeasurerImpl(UniffiWithHandle, value)
        }
        return handleMap.remove(value)
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: MermanTextMeasurer) = 8UL

    override fun write(value: MermanTextMeasurer, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
