/*
 * Maps UShort to and from signed 16-bit shorts by keeping the same bits, so 65535 travels as -1.
 * read and write each use 2 bytes, and an extra Int overload lifts wider values.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterUShort: FfiConverter<UShort, Short> {
    override fun lift(value: Short): UShort {
        return value.toUShort()
    }

    // Narrows the int to its low 16 bits before wrapping it.
    fun lift(value: Int): UShort {
        // For example, 65537 keeps only its low bits and lifts to 1, so the high bits are dropped
        // without any range check.
        return value.toShort().toUShort()
    }

    override fun read(buf: ByteBuffer): UShort {
        return lift(buf.getShort())
    }

    override fun lower(value: UShort): Short {
        return value.toShort()
    }

    override fun allocationSize(value: UShort) = 2UL

    override fun write(value: UShort, buf: ByteBuffer) {
        buf.putShort(value.toShort())
    }
}
