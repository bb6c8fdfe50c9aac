/*
 * Encodes a MermanResourceProfile as a 4-byte int equal to its ordinal plus one, and reads it back
 * by subtracting one.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanResourceProfile : FfiConverterRustBuffer<MermanResourceProfile> {
    override fun read(buf: ByteBuffer) = try {
        // For example, a stored 2 selects entries[1], while 0 or an out-of-range value throws.
        MermanResourceProfile.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanResourceProfile) = 4UL

    override fun write(value: MermanResourceProfile, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
