/*
 * Pairs a MermanResourceOverrideId with an unsigned 64-bit value in a data class.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

data class MermanResourceLimitOverride(
    val id: MermanResourceOverrideId,
    val value: kotlin.ULong,
) {


    companion object
}
