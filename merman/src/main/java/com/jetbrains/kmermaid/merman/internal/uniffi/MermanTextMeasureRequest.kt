package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanTextMeasureRequest(
    val operation: MermanTextMeasurementOperation,
    val phase: MermanTextMeasurementPhase,
    val text: String,
    val fontFamily: String?,
    val fontSize: Double,
    val fontWeight: String?,
    val fontStyle: String,
    val maxWidth: Double?,
    val lineHeight: Double,
    val letterSpacing: Double,
    val wordSpacing: Double,
    val wrapMode: MermanTextWrapMode,
    val direction: MermanTextDirection,
    val whiteSpace: MermanTextWhiteSpace,
)
