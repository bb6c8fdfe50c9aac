/*
 * Encodes a MermanTextDirection as a 4-byte int equal to its ordinal plus one, and allocationSize
 * is fixed at 4 to match putInt.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextDirection : FfiConverterRustBuffer<MermanTextDirection> {
    override fun read(buf: ByteBuffer) = try {
        // Reading subtracts one, so a stored 1 gives the first entry, and an out-of-range value
        // becomes a RuntimeException.
        MermanTextDirection.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanTextDirection) = 4UL

    override fun write(value: MermanTextDirection, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
