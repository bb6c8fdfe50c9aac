/*
 * Declares an internal singleton object that has no members of its own.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

internal object UniffiWithHandle
