/*
 * Serializes MermanOperationMetadata as seven fields placed one after another in a ByteBuffer,
 * each handled by its own converter: version, three strings, byteLength, an optional output plan,
 * and rawJson. No field names or tags are written. Because of that, read, write and allocationSize
 * must list the fields in the same order.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanOperationMetadata: FfiConverterRustBuffer<MermanOperationMetadata> {
    override fun read(buf: ByteBuffer): MermanOperationMetadata = MermanOperationMetadata(
            version = FfiConverterUInt.read(buf),
            operationId = FfiConverterString.read(buf),
            mediaType = FfiConverterString.read(buf),
            runtimePolicy = FfiConverterString.read(buf),
            byteLength = FfiConverterULong.read(buf),
            outputPlan = FfiConverterOptionalTypeMermanOutputPlan.read(buf),
            rawJson = FfiConverterString.read(buf),
    )

    /**
     * Adds one term for each field that write emits; if a field is added or dropped in write
     * without the same change here, the reported size no longer matches the bytes written.
     */
    override fun allocationSize(value: MermanOperationMetadata) = (
            FfiConverterUInt.allocationSize(value.version) +
            FfiConverterString.allocationSize(value.operationId) +
            FfiConverterString.allocationSize(value.mediaType) +
            FfiConverterString.allocationSize(value.runtimePolicy) +
            FfiConverterULong.allocationSize(value.byteLength) +
            FfiConverterOptionalTypeMermanOutputPlan.allocationSize(value.outputPlan) +
            FfiConverterString.allocationSize(value.rawJson)
    )

    /**
     * Reordering a line here without the same change in read shifts every later field; for
     * example, swapping mediaType and runtimePolicy would read each string into the other.
     */
    override fun write(value: MermanOperationMetadata, buf: ByteBuffer) {
        FfiConverterUInt.write(value.version, buf)
        FfiConverterString.write(value.operationId, buf)
        FfiConverterString.write(value.mediaType, buf)
        FfiConverterString.write(value.runtimePolicy, buf)
        FfiConverterULong.write(value.byteLength, buf)
        FfiConverterOptionalTypeMermanOutputPlan.write(value.outputPlan, buf)
        FfiConverterString.write(value.rawJson, buf)
    }
}
