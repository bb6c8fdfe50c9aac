/*
 * Light or dark choice for MermaidTheme.appearance; null leaves the backend's own.
 */
package com.jetbrains.kmermaid

public enum class MermaidThemeAppearance {
    LIGHT,
    DARK,
}
