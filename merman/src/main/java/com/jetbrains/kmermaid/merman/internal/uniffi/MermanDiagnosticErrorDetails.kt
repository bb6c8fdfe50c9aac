/*
 * Diagnostic error record: a required code plus nullable context, namely a span, field, diagram
 * type, width figures and fallback reason.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

data class MermanDiagnosticErrorDetails(
    val code: kotlin.String, 
    val span: MermanDiagnosticSpan?, 
    val field: kotlin.String?, 
    val diagramType: kotlin.String?, 
    val requestedMaxWidth: kotlin.ULong?, 
    val actualWidth: kotlin.ULong?, 
    val widthProfile: kotlin.String?, 
    val fallbackReason: kotlin.String?
) {
    companion object
}
