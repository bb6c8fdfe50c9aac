/*
 * Encodes a MermanOutputPlan as a kind string and rawJson, followed by three optional sub-plans:
 * raster, pdfFilterImages and ascii. Each sub-plan uses its own optional converter, and all three
 * converters are called for every plan, so the three slots are visited in this fixed order whether
 * or not they hold a value.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanOutputPlan: FfiConverterRustBuffer<MermanOutputPlan> {
    override fun read(buf: ByteBuffer): MermanOutputPlan = MermanOutputPlan(
            kind = FfiConverterString.read(buf),
            rawJson = FfiConverterString.read(buf),
            raster = FfiConverterOptionalTypeMermanRasterOutputPlan.read(buf),
            pdfFilterImages = FfiConverterOptionalTypeMermanPdfFilterImagesOutputPlan.read(buf),
            ascii = FfiConverterOptionalTypeMermanAsciiOutputPlan.read(buf),
    )

    override fun allocationSize(value: MermanOutputPlan) = (
            FfiConverterString.allocationSize(value.kind) +
            FfiConverterString.allocationSize(value.rawJson) +
            FfiConverterOptionalTypeMermanRasterOutputPlan.allocationSize(value.raster) +
            FfiConverterOptionalTypeMermanPdfFilterImagesOutputPlan.allocationSize(value.pdfFilterImages) +
            FfiConverterOptionalTypeMermanAsciiOutputPlan.allocationSize(value.ascii)
    )

    /**
     * kind is written as a plain string; nothing here checks kind against which sub-plan is set,
     * so any combination is written as given.
     */
    override fun write(value: MermanOutputPlan, buf: ByteBuffer) {
        FfiConverterString.write(value.kind, buf)
        FfiConverterString.write(value.rawJson, buf)
        FfiConverterOptionalTypeMermanRasterOutputPlan.write(value.raster, buf)
        FfiConverterOptionalTypeMermanPdfFilterImagesOutputPlan.write(value.pdfFilterImages, buf)
        FfiConverterOptionalTypeMermanAsciiOutputPlan.write(value.ascii, buf)
    }
}
