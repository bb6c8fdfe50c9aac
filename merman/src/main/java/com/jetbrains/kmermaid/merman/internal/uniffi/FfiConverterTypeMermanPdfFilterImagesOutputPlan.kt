/*
 * Writes a MermanPdfFilterImagesOutputPlan as six scalars: filteredGroups, the requested and
 * effective scale as doubles, the requested and effective image pixel counts, and the limited
 * flag. read, write and allocationSize follow that order. No field is derived from another here,
 * so the effective values pass through as given rather than being computed.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanPdfFilterImagesOutputPlan: FfiConverterRustBuffer<MermanPdfFilterImagesOutputPlan> {
    override fun read(buf: ByteBuffer): MermanPdfFilterImagesOutputPlan = MermanPdfFilterImagesOutputPlan(
            filteredGroups = FfiConverterULong.read(buf),
            requestedScale = FfiConverterDouble.read(buf),
            effectiveScale = FfiConverterDouble.read(buf),
            requestedImagePixels = FfiConverterULong.read(buf),
            effectiveImagePixels = FfiConverterULong.read(buf),
            limited = FfiConverterBoolean.read(buf),
    )

    override fun allocationSize(value: MermanPdfFilterImagesOutputPlan) = (
            FfiConverterULong.allocationSize(value.filteredGroups) +
            FfiConverterDouble.allocationSize(value.requestedScale) +
            FfiConverterDouble.allocationSize(value.effectiveScale) +
            FfiConverterULong.allocationSize(value.requestedImagePixels) +
            FfiConverterULong.allocationSize(value.effectiveImagePixels) +
            FfiConverterBoolean.allocationSize(value.limited)
    )

    /**
     * Each requested/effective pair is kept adjacent, and read expects exactly this sequence;
     * swapping the two doubles would exchange the requested and effective scale without any error.
     */
    override fun write(value: MermanPdfFilterImagesOutputPlan, buf: ByteBuffer) {
        FfiConverterULong.write(value.filteredGroups, buf)
        FfiConverterDouble.write(value.requestedScale, buf)
        FfiConverterDouble.write(value.effectiveScale, buf)
        FfiConverterULong.write(value.requestedImagePixels, buf)
        FfiConverterULong.write(value.effectiveImagePixels, buf)
        FfiConverterBoolean.write(value.limited, buf)
    }
}
