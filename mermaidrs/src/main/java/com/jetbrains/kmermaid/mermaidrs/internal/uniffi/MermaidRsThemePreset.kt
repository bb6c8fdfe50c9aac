package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

/**
 * The native preset enum; crosses as its ordinal plus one.
 */
enum class MermaidRsThemePreset {
    MODERN,
    MERMAID_DEFAULT,
    DARK,
    FOREST,
    NEUTRAL,
}
