/*
 * Converters for fixed-size scalars, byte arrays, optionals and lists, written into a RustBuffer's
 * byte stream. Scalars go in as they are. Byte arrays and sequences put an i32 count before their
 * content, and optionals put a one-byte tag. Composite converters nest by wrapping an inner
 * converter, so a list of optional strings is a sequence around an optional around the string
 * converter.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any nonzero byte reads as true, while lower only ever produces 1 or 0.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0

    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())

    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()

    override fun allocationSize(value: Boolean) = 1UL

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

object FfiConverterDouble : FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = buf.getDouble()

    override fun lower(value: Double): Double = value

    override fun allocationSize(value: Double) = 8UL

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }
}

object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int): Int = value

    override fun read(buf: ByteBuffer): Int = buf.getInt()

    override fun lower(value: Int): Int = value

    override fun allocationSize(value: Int) = 4UL

    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}

/**
 * Bytes cross as an i32 length and then the bytes, like a string field.
 */
object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    /**
     * The length sizes the array and get fills it exactly. A length beyond the remaining bytes
     * throws BufferUnderflowException, and a negative length fails when the array is created.
     */
    override fun read(buf: ByteBuffer): ByteArray = ByteArray(buf.getInt()).also { buf.get(it) }

    /**
     * This size is exact, unlike the string estimate: a 5-byte array needs 4 + 5 = 9 bytes.
     */
    override fun allocationSize(value: ByteArray) = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}

/**
 * An optional value is a tag byte, 0 for null or 1, followed by the value itself.
 */
open class FfiConverterOptional<T : Any>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * Example: a null Int costs 1 byte, and a present Int costs 1 + 4 = 5.
     */
    override fun allocationSize(value: T?): ULong = 1UL + (value?.let(inner::allocationSize) ?: 0UL)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}

/**
 * A sequence is an i32 count followed by each item.
 */
open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * Items are read in order, one inner read per counted item, and a count of 0 yields an empty
     * list.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * Example: two 3-char strings reserve 4 + 2 × (4 + 9) = 30 bytes.
     */
    override fun allocationSize(value: List<T>): ULong = 4UL + value.sumOf(inner::allocationSize)

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}
