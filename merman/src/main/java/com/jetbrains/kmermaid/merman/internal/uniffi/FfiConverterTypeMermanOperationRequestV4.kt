/*
 * Carries a MermanOperationRequestV4 through a ByteBuffer as five consecutive fields: operationId
 * and source as strings, uri and optionsJson as optional strings, and an optional
 * MermanOperationControl. read builds the object in the order write emits, and allocationSize adds
 * the sizes of the fields.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanOperationRequestV4: FfiConverterRustBuffer<MermanOperationRequestV4> {
    override fun read(buf: ByteBuffer): MermanOperationRequestV4 = MermanOperationRequestV4(
            operationId = FfiConverterString.read(buf),
            source = FfiConverterString.read(buf),
            uri = FfiConverterOptionalString.read(buf),
            optionsJson = FfiConverterOptionalString.read(buf),
            control = FfiConverterOptionalTypeMermanOperationControl.read(buf),
    )

    override fun allocationSize(value: MermanOperationRequestV4) = (
            FfiConverterString.allocationSize(value.operationId) +
            FfiConverterString.allocationSize(value.source) +
            FfiConverterOptionalString.allocationSize(value.uri) +
            FfiConverterOptionalString.allocationSize(value.optionsJson) +
            FfiConverterOptionalTypeMermanOperationControl.allocationSize(value.control)
    )

    /**
     * uri, optionsJson and control may be null; their Optional converters, not this one, decide
     * how absence is encoded, and read must call the same converters at the same positions.
     */
    override fun write(value: MermanOperationRequestV4, buf: ByteBuffer) {
        FfiConverterString.write(value.operationId, buf)
        FfiConverterString.write(value.source, buf)
        FfiConverterOptionalString.write(value.uri, buf)
        FfiConverterOptionalString.write(value.optionsJson, buf)
        FfiConverterOptionalTypeMermanOperationControl.write(value.control, buf)
    }
}
