/*
 * Writes a white-space mode as a 4-byte int of its ordinal plus one, and reads it back by
 * subtracting one.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextWhiteSpace: FfiConverterRustBuffer<MermanTextWhiteSpace> {
    override fun read(buf: ByteBuffer) = try {
        // For example, 1 yields entries[0]; out-of-range ints fail here with a RuntimeException.
        MermanTextWhiteSpace.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanTextWhiteSpace) = 4UL

    override fun write(value: MermanTextWhiteSpace, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
