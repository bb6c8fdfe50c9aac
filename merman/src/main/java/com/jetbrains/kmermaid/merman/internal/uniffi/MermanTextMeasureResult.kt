package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanTextMeasureResult(
    val resultKind: MermanTextMeasurementResultKind,
    val width: Double,
    val height: Double,
    val length: Double,
    val lineCount: ULong,
    val bboxLeft: Double?,
    val bboxRight: Double?,
    val rawWidth: Double?,
)
