/*
 * Holds one diagram type's ASCII rendering capability: projection, layout and width profiles,
 * encodings with fallbacks, support level, supported semantics, limits and evidence entries.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * semanticCoverage is the only nullable field, and any list may be empty.
 */
public data class MermanAsciiCapability(
    val diagramType: String,
    val displayName: String,
    val semanticCoverage: String?,
    val primaryProjection: String,
    val structuredTextFallback: Boolean,
    val layoutProfiles: List<String>,
    val widthProfiles: List<String>,
    val encodings: List<String>,
    val fallbackEncodings: List<String>,
    val supportLevel: String,
    val supportedSemantics: List<String>,
    val limits: List<String>,
    val evidence: List<MermanAsciiCapabilityEvidence>,
) {
    public companion object
}
