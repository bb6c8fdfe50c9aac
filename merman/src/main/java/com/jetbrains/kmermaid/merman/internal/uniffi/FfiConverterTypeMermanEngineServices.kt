/*
 * Converts MermanEngineServices objects to and from the 64-bit handle passed across the foreign
 * boundary, either directly as a Long or as eight bytes in a ByteBuffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanEngineServices: FfiConverter<MermanEngineServices, Long> {
    override fun lower(value: MermanEngineServices): Long =
        value.uniffiCloneHandle()

    override fun lift(value: Long): MermanEngineServices =
        MermanEngineServices(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: MermanEngineServices) = 8UL

    /**
     * Write routes through lower, so a buffer always carries the handle returned by
     * uniffiCloneHandle.
     */
    override fun write(value: MermanEngineServices, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
