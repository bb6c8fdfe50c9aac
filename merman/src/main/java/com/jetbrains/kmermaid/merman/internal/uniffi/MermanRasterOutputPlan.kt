package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanRasterOutputPlan(
    val requestedWidthPx: Double,
    val requestedHeightPx: Double,
    val widthPx: UInt,
    val heightPx: UInt,
    val requestedScale: Double,
    val effectiveScale: Double,
    val limited: Boolean,
)
