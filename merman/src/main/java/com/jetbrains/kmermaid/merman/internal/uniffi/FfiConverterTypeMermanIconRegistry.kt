/*
 * Converts MermanIconRegistry objects to and from the 64-bit handle that crosses the foreign
 * boundary, either as a bare Long or as eight bytes in a ByteBuffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanIconRegistry: FfiConverter<MermanIconRegistry, Long> {
    override fun lower(value: MermanIconRegistry): Long =
        value.uniffiCloneHandle()

    override fun lift(value: Long): MermanIconRegistry =
        MermanIconRegistry(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * Always 8 bytes, the width of the Long that write puts.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: MermanIconRegistry) = 8UL

    override fun write(value: MermanIconRegistry, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
