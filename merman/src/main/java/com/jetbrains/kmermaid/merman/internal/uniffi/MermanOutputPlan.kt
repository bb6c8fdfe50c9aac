package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanOutputPlan(
    val kind: String,
    val rawJson: String,
    val raster: MermanRasterOutputPlan?,
    val pdfFilterImages: MermanPdfFilterImagesOutputPlan?,
    val ascii: MermanAsciiOutputPlan?,
)
