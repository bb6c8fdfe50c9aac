/*
 * Converters for scalars and optionals written straight into a RustBuffer's byte stream. Booleans
 * take one byte and doubles eight. An optional puts a one-byte tag before its inner value, and the
 * options record uses these optionals.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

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

/**
 * An optional value is a tag byte, 0 for null or 1, followed by the value itself.
 */
open class FfiConverterOptional<T : Any>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * Any tag other than 0 counts as present.
     */
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * Example: null costs 1 byte, and a present Double costs 1 + 8 = 9.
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

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalDouble : FfiConverterOptional<Double>(FfiConverterDouble)
