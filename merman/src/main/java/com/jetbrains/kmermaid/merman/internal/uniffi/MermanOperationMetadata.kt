package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanOperationMetadata(
    val version: UInt,
    val operationId: String,
    val mediaType: String,
    val runtimePolicy: String,
    val byteLength: ULong,
    val outputPlan: MermanOutputPlan?,
    val rawJson: String,
)
