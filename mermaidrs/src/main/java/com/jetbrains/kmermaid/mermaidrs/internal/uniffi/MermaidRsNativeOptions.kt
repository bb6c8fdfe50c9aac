package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

/**
 * Field order matches the converter's read and write order. A null field is unset.
 */
data class MermaidRsNativeOptions(
    val themePreset: MermaidRsThemePreset,
    val fontFamily: String?,
    val fontSize: Double?,
    val canvas: String?,
    val surface: String?,
    val surfaceAlt: String?,
    val surfaceMuted: String?,
    val text: String?,
    val border: String?,
    val line: String?,
    val edgeLabelBackground: String?,
    val clusterBackground: String?,
    val clusterBorder: String?,
    val noteBackground: String?,
    val noteBorder: String?,
    val actorBackground: String?,
    val actorBorder: String?,
    val activationBackground: String?,
    val activationBorder: String?,
    val nodeSpacing: Double?,
    val rankSpacing: Double?,
    val preferredAspectRatio: Double?,
    val fastTextMetrics: Boolean,
)
