/*
 * Encodes a MermanOperationResult as operationId, mediaType, the raw data bytes and then a nested
 * MermanOperationMetadata, all in one ByteBuffer. The metadata is written into the same buffer by
 * FfiConverterTypeMermanOperationMetadata, so its seven fields follow data directly.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanOperationResult: FfiConverterRustBuffer<MermanOperationResult> {
    override fun read(buf: ByteBuffer): MermanOperationResult = MermanOperationResult(
            operationId = FfiConverterString.read(buf),
            mediaType = FfiConverterString.read(buf),
            data = FfiConverterByteArray.read(buf),
            metadata = FfiConverterTypeMermanOperationMetadata.read(buf),
    )

    /**
     * The metadata term already covers every nested field, including its optional output plan.
     */
    override fun allocationSize(value: MermanOperationResult) = (
            FfiConverterString.allocationSize(value.operationId) +
            FfiConverterString.allocationSize(value.mediaType) +
            FfiConverterByteArray.allocationSize(value.data) +
            FfiConverterTypeMermanOperationMetadata.allocationSize(value.metadata)
    )

    override fun write(value: MermanOperationResult, buf: ByteBuffer) {
        FfiConverterString.write(value.operationId, buf)
        FfiConverterString.write(value.mediaType, buf)
        FfiConverterByteArray.write(value.data, buf)
        FfiConverterTypeMermanOperationMetadata.write(value.metadata, buf)
    }
}
