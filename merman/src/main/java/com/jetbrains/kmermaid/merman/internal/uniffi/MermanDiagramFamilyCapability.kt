/*
 * Describes one diagram type's capabilities: its logical family kind, an optional metadata id,
 * render model kind and config namespace, and flags for a detector, a header and each parser
 * variant.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

public data class MermanDiagramFamilyCapability constructor(
    public val `diagramType`: kotlin.String,
    public val `logicalFamilyKind`: kotlin.String,
    public val `metadataId`: kotlin.String?,
    public val `renderModelKind`: kotlin.String?,
    public val `hasDetector`: kotlin.Boolean,
    public val `hasSemanticParser`: kotlin.Boolean,
    public val `hasEditorParser`: kotlin.Boolean,
    public val `hasCombinedParser`: kotlin.Boolean,
    public val `hasRenderParser`: kotlin.Boolean,
    public val `hasHeader`: kotlin.Boolean,
    public val `configNamespace`: kotlin.String?
) {
    public companion object
}
