/*
 * Serializes a MermanValidationResult into a byte buffer and back, one field at a time, in the
 * order valid, error, code, codeName. Each field goes through its own converter. read, write and
 * allocationSize must use the same field order, because the bytes hold no field markers.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

/**
 *
 * @suppress
 */
public object FfiConverterTypeMermanValidationResult: FfiConverterRustBuffer<MermanValidationResult> {
    override fun read(buf: ByteBuffer): MermanValidationResult {
        // The arguments are read in constructor order, so this sequence fixes which bytes land in
        // which field.
        return MermanValidationResult(
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own size, so it stays in step with what write puts into
     * the buffer.
     */
    override fun allocationSize(value: MermanValidationResult): ULong = (
            FfiConverterBoolean.allocationSize(value.valid) +
            FfiConverterOptionalString.allocationSize(value.error) +
            FfiConverterInt.allocationSize(value.code) +
            FfiConverterString.allocationSize(value.codeName)
    )

    override fun write(value: MermanValidationResult, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.valid, buf)
        FfiConverterOptionalString.write(value.error, buf)
        FfiConverterInt.write(value.code, buf)
        FfiConverterString.write(value.codeName, buf)
    }
}
