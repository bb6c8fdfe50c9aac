package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanPdfFilterImagesOutputPlan(
    val filteredGroups: ULong,
    val requestedScale: Double,
    val effectiveScale: Double,
    val requestedImagePixels: ULong,
    val effectiveImagePixels: ULong,
    val limited: Boolean,
)
