/*
 * Converts MermanDiagnosticSpan to and from a UniFFI RustBuffer in the order start, end, kind.
 * start and end are ULong offsets and kind is a String.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermanDiagnosticSpan: FfiConverterRustBuffer<MermanDiagnosticSpan> {
    override fun read(buf: ByteBuffer): MermanDiagnosticSpan {
        return MermanDiagnosticSpan(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * For any span, start and end take 16 bytes together, since UniFFI writes each ULong as 8
     * bytes. The kind String adds whatever it needs on top of that.
     */
    override fun allocationSize(value: MermanDiagnosticSpan) = (
            FfiConverterULong.allocationSize(value.`start`) +
            FfiConverterULong.allocationSize(value.`end`) +
            FfiConverterString.allocationSize(value.`kind`)
    )

    override fun write(value: MermanDiagnosticSpan, buf: ByteBuffer) {
            FfiConverterULong.write(value.`start`, buf)
            FfiConverterULong.write(value.`end`, buf)
            FfiConverterString.write(value.`kind`, buf)
    }
}
