package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Crosses as its ordinal plus one, so new constants go last.
 */
enum class MermanTextMeasurementOperation {
    MEASURE,
    WRAP,
}
