/*
 * Encodes a MermanResourceOverrideId as a 4-byte int equal to its ordinal plus one.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanResourceOverrideId : FfiConverterRustBuffer<MermanResourceOverrideId> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0, a negative number or a number above the entry count gives a bad index, which
        // is rethrown as a RuntimeException.
        MermanResourceOverrideId.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanResourceOverrideId) = 4UL

    override fun write(value: MermanResourceOverrideId, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
