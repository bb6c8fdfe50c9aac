/*
 * One evidence entry behind an ASCII capability, with kind, source and note.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

public data class MermanAsciiCapabilityEvidence(
    val kind: String,
    val source: String,
    val note: String,
) {
    public companion object
}
