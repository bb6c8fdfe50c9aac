/*
 * Lists the built-in theme presets a mermaid-rs render can request.
 */
package com.jetbrains.kmermaid.mermaidrs

public enum class MermaidRsThemePreset {
    MODERN,
    MERMAID_DEFAULT,
    DARK,
    FOREST,
    NEUTRAL,
}
