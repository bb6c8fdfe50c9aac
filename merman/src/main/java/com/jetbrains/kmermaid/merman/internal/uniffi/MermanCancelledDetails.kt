/*
 * Holds a cancellation's reason and phase as two strings, compared by value.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

data class MermanCancelledDetails(
    val reason: kotlin.String, 
    val phase: kotlin.String
) {
    companion object
}
