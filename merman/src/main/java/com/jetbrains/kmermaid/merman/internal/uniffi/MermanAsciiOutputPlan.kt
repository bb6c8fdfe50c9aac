/*
 * Immutable value record of an output plan: primary and emitted sizes, width and layout profiles,
 * an optional requested maximum width, and overflow, fallback and trimming flags, with sizes held
 * as unsigned numbers.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

data class MermanAsciiOutputPlan(
    val schemaVersion: kotlin.UShort, 
    val family: kotlin.String, 
    val projection: kotlin.String, 
    val encoding: kotlin.String, 
    val primaryWidth: kotlin.ULong, 
    val primaryHeight: kotlin.ULong, 
    val emittedWidth: kotlin.ULong, 
    val emittedHeight: kotlin.ULong, 
    val widthProfile: kotlin.String, 
    val layoutProfile: kotlin.String, 
    val requestedMaxWidth: kotlin.ULong?, 
    val overflowed: kotlin.Boolean, 
    val outcome: kotlin.String, 
    val fallbackCapability: kotlin.String, 
    val fallbackAttempted: kotlin.Boolean, 
    val fallbackReason: kotlin.String?, 
    val trimmed: kotlin.Boolean, 
    val lossiness: kotlin.String
) {
    /**
     * Empty; it only gives companion extension functions a receiver.
     */
    companion object
}
