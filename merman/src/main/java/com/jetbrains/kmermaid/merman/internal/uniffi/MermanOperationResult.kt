package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanOperationResult(
    val operationId: String,
    val mediaType: String,
    val data: ByteArray,
    val metadata: MermanOperationMetadata,
)
