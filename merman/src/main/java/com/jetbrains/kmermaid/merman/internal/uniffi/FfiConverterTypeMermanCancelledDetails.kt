/*
 * Converts MermanCancelledDetails to and from a UniFFI RustBuffer as two Strings, reason then
 * phase. read, allocationSize and write must keep that order, since the buffer carries no field
 * names to realign them.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermanCancelledDetails: FfiConverterRustBuffer<MermanCancelledDetails> {
    override fun read(buf: ByteBuffer): MermanCancelledDetails {
        return MermanCancelledDetails(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MermanCancelledDetails) = (
            FfiConverterString.allocationSize(value.`reason`) +
            FfiConverterString.allocationSize(value.`phase`)
    )

    override fun write(value: MermanCancelledDetails, buf: ByteBuffer) {
            FfiConverterString.write(value.`reason`, buf)
            FfiConverterString.write(value.`phase`, buf)
    }
}
