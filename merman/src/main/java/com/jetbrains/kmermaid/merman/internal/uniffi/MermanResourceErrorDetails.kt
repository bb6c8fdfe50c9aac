/*
 * Bundles four string fields with actual and max values held as unsigned 64-bit numbers.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

data class MermanResourceErrorDetails(
    val cause: String,
    val limitId: String,
    val phase: String,
    val actual: kotlin.ULong,
    val max: kotlin.ULong,
    val profile: String,
) {


    companion object
}
