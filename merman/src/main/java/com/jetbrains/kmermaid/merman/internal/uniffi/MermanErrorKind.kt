/*
 * Declares merman's error kinds, and the converter that writes each kind as one four-byte int.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

/**
 * Crosses as its ordinal plus one, so new kinds go last.
 */
enum class MermanErrorKind {
    PARSE,
    MISSING_CAPABILITY,
    RESOURCE_LIMIT,
}

object FfiConverterTypeMermanErrorKind : FfiConverterRustBuffer<MermanErrorKind> {
    override fun read(buf: ByteBuffer) = try {
        // Example: 2 decodes to MISSING_CAPABILITY, while 0 or 4 gives index -1 or 3, which is out
        // of range and is rethrown as a RuntimeException.
        MermanErrorKind.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermanErrorKind) = 4UL

    override fun write(value: MermanErrorKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
