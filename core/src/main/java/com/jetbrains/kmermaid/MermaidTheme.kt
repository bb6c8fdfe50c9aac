package com.jetbrains.kmermaid

/**
 * A theme shared by the backends. Every field is optional, and null leaves the backend's own value
 * in place. Colours are CSS colour strings; fontSize is in pixels.
 */
public class MermaidTheme(
    public val appearance: MermaidThemeAppearance? = null,
    public val fontFamily: String? = null,
    public val fontSize: Double? = null,
    public val canvas: String? = null,
    public val surface: String? = null,
    public val surfaceAlt: String? = null,
    public val surfaceMuted: String? = null,
    public val text: String? = null,
    public val border: String? = null,
    public val line: String? = null,
    public val edgeLabelBackground: String? = null,
    public val clusterBackground: String? = null,
    public val clusterBorder: String? = null,
    public val noteBackground: String? = null,
    public val noteBorder: String? = null,
    public val actorBackground: String? = null,
    public val actorBorder: String? = null,
    public val activationBackground: String? = null,
    public val activationBorder: String? = null,
)
