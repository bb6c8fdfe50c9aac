/*
 * Encodes MermanTextWrapMode as a 4-byte int equal to the entry's ordinal plus one, and decodes it
 * the same way. Any value outside the entry range becomes a RuntimeException.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

/**
 *
 * @suppress
 */
public object FfiConverterTypeMermanTextWrapMode: FfiConverterRustBuffer<MermanTextWrapMode> {
    override fun read(buf: ByteBuffer): MermanTextWrapMode = try {
        // Stored values start at 1, so a stored 1 gives entries[0]. A stored 0 or a value past the
        // last entry gives a bad index, which the catch below turns into the error.
        MermanTextWrapMode.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanTextWrapMode): ULong = 4UL

    override fun write(value: MermanTextWrapMode, buf: ByteBuffer) {
        // This adds the same one that read subtracts; dropping either side would shift every mode
        // by one.
        buf.putInt(value.ordinal + 1)
    }
}
