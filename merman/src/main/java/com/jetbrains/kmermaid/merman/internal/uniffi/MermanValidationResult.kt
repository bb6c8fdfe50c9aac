package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanValidationResult(
    val valid: Boolean,
    val error: String?,
    val code: Int,
    val codeName: String,
)
