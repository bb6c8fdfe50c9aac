/*
 * Metadata reported by the native library: its ABI version and renderer revision.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

data class MermaidRsNativeInfo (
    val `abiVersion`: kotlin.UInt, 
    val `rendererRevision`: kotlin.String
) {
    companion object
}
