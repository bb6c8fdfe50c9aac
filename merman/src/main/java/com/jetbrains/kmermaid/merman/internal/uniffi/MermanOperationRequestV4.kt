package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Fields cross in constructor order, the order its converter reads.
 */
data class MermanOperationRequestV4(
    val operationId: String,
    val source: String,
    val uri: String?,
    val optionsJson: String?,
    val control: MermanOperationControl?,
)
