/*
 * Converts MermanAsciiCapabilityEvidence, the record that FfiConverterTypeMermanAsciiCapability
 * reads and writes for each element of evidence, by encoding kind, source and note one after
 * another.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

/**
 * Three strings in constructor order.
 */
object FfiConverterTypeMermanAsciiCapabilityEvidence : FfiConverterRustBuffer<MermanAsciiCapabilityEvidence> {
    /**
     * The three reads run in the written order, and all three fields are strings, so swapping two
     * lines here swaps those values without any error.
     */
    override fun read(buf: ByteBuffer): MermanAsciiCapabilityEvidence = MermanAsciiCapabilityEvidence(
        kind = FfiConverterString.read(buf),
        source = FfiConverterString.read(buf),
        note = FfiConverterString.read(buf),
    )

    override fun allocationSize(value: MermanAsciiCapabilityEvidence) = (
        FfiConverterString.allocationSize(value.kind) +
        FfiConverterString.allocationSize(value.source) +
        FfiConverterString.allocationSize(value.note)
    )

    override fun write(value: MermanAsciiCapabilityEvidence, buf: ByteBuffer) {
        FfiConverterString.write(value.kind, buf)
        FfiConverterString.write(value.source, buf)
        FfiConverterString.write(value.note, buf)
    }
}
