/*
 * Maps a MermanOperationControl to a Long: lower takes value.uniffiCloneHandle(), lift wraps the
 * Long with UniffiWithHandle, and read and write move that Long through a ByteBuffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanOperationControl: FfiConverter<MermanOperationControl, Long> {
    override fun lower(value: MermanOperationControl): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): MermanOperationControl = MermanOperationControl(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): MermanOperationControl = lift(buf.getLong())

    /**
     * Always 8, the byte count of the single putLong in write.
     */
    override fun allocationSize(value: MermanOperationControl) = 8UL

    override fun write(value: MermanOperationControl, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
