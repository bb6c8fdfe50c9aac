/*
 * Converts MermanIconPack objects to and from the 64-bit handle that crosses the foreign boundary,
 * either as a bare Long or as eight bytes in a ByteBuffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanIconPack: FfiConverter<MermanIconPack, Long> {
    override fun lower(value: MermanIconPack): Long =
        value.uniffiCloneHandle()

    override fun lift(value: Long): MermanIconPack =
        MermanIconPack(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * The size is a fixed 8 bytes, the width of the Long that write puts.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: MermanIconPack) = 8UL

    override fun write(value: MermanIconPack, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
