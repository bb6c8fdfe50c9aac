/*
 * Converts UInt to and from a signed Int with the same bits, so 4294967295u lowers to -1 and lifts
 * back unchanged.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(`value`: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(`value`: UInt): Int = value.toInt()

    override fun allocationSize(`value`: UInt) = 4UL

    override fun write(`value`: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
