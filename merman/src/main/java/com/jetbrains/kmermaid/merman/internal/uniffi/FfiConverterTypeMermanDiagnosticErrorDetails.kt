/*
 * Converts MermanDiagnosticErrorDetails to and from a UniFFI RustBuffer. Of its eight fields, code
 * is the only one that is required. read takes the fields in one order and write emits them in
 * that same order. allocationSize adds their sizes so the buffer can be sized before writing.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermanDiagnosticErrorDetails: FfiConverterRustBuffer<MermanDiagnosticErrorDetails> {
    override fun read(buf: ByteBuffer): MermanDiagnosticErrorDetails {
        // The two OptionalULong reads are requestedMaxWidth and then actualWidth. Because they
        // share a type, swapping them here would not be caught by the compiler.
        return MermanDiagnosticErrorDetails(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeMermanDiagnosticSpan.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: MermanDiagnosticErrorDetails) = (
            FfiConverterString.allocationSize(value.`code`) +
            FfiConverterOptionalTypeMermanDiagnosticSpan.allocationSize(value.`span`) +
            FfiConverterOptionalString.allocationSize(value.`field`) +
            FfiConverterOptionalString.allocationSize(value.`diagramType`) +
            FfiConverterOptionalULong.allocationSize(value.`requestedMaxWidth`) +
            FfiConverterOptionalULong.allocationSize(value.`actualWidth`) +
            FfiConverterOptionalString.allocationSize(value.`widthProfile`) +
            FfiConverterOptionalString.allocationSize(value.`fallbackReason`)
    )

    /**
     * Every field except code may be null. Each optional writer records that state, so the reader
     * can tell an absent value apart from an empty or zero one.
     */
    override fun write(value: MermanDiagnosticErrorDetails, buf: ByteBuffer) {
            FfiConverterString.write(value.`code`, buf)
            FfiConverterOptionalTypeMermanDiagnosticSpan.write(value.`span`, buf)
            FfiConverterOptionalString.write(value.`field`, buf)
            FfiConverterOptionalString.write(value.`diagramType`, buf)
            FfiConverterOptionalULong.write(value.`requestedMaxWidth`, buf)
            FfiConverterOptionalULong.write(value.`actualWidth`, buf)
            FfiConverterOptionalString.write(value.`widthProfile`, buf)
            FfiConverterOptionalString.write(value.`fallbackReason`, buf)
    }
}
