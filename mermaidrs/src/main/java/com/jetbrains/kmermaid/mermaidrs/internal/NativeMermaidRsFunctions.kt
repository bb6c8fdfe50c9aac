/*
 * Converts the shared render options plus the mermaid-rs options into the native options record,
 * and builds the exception used for native load failures. On the JVM these top-level functions
 * compile into a class named NativeMermaidRsKt.
 */
@file:JvmName("NativeMermaidRsKt")

package com.jetbrains.kmermaid.mermaidrs.internal

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidThemeAppearance
import com.jetbrains.kmermaid.mermaidrs.MermaidRsRenderOptions
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.MermaidRsNativeOptions
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.MermaidRsThemePreset

private const val BACKEND_ID: String = "mermaid-rs"

/**
 * Every theme field is copied as is and becomes null when no theme is set, while spacing, aspect
 * ratio and fastTextMetrics always come from mermaidRsOptions.
 */
internal fun MermaidRenderOptions.toNative(mermaidRsOptions: MermaidRsRenderOptions): MermaidRsNativeOptions {
    val appearance = theme?.appearance
    // A theme with an appearance overrides the chosen preset: with FOREST requested, a LIGHT theme
    // renders MODERN and a DARK theme renders DARK. Only a missing theme or appearance keeps
    // FOREST.
    val themePreset = when (appearance) {
        null -> mermaidRsOptions.themePreset.toNative()
        MermaidThemeAppearance.LIGHT -> MermaidRsThemePreset.MODERN
        MermaidThemeAppearance.DARK -> MermaidRsThemePreset.DARK
    }
    return MermaidRsNativeOptions(
        themePreset = themePreset,
        fontFamily = theme?.fontFamily,
        fontSize = theme?.fontSize,
        canvas = theme?.canvas,
        surface = theme?.surface,
        surfaceAlt = theme?.surfaceAlt,
        surfaceMuted = theme?.surfaceMuted,
        text = theme?.text,
        border = theme?.border,
        line = theme?.line,
        edgeLabelBackground = theme?.edgeLabelBackground,
        clusterBackground = theme?.clusterBackground,
        clusterBorder = theme?.clusterBorder,
        noteBackground = theme?.noteBackground,
        noteBorder = theme?.noteBorder,
        actorBackground = theme?.actorBackground,
        actorBorder = theme?.actorBorder,
        activationBackground = theme?.activationBackground,
        activationBorder = theme?.activationBorder,
        nodeSpacing = mermaidRsOptions.nodeSpacing,
        rankSpacing = mermaidRsOptions.rankSpacing,
        preferredAspectRatio = mermaidRsOptions.preferredAspectRatio,
        fastTextMetrics = mermaidRsOptions.fastTextMetrics,
    )
}

/**
 * Maps each public preset to the native preset of the same name; the when is exhaustive, so a new
 * public value will not compile until it is mapped here.
 */
private fun com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.toNative(): MermaidRsThemePreset = when (this) {
    com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.MODERN -> MermaidRsThemePreset.MODERN
    com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.MERMAID_DEFAULT -> MermaidRsThemePreset.MERMAID_DEFAULT
    com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.DARK -> MermaidRsThemePreset.DARK
    com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.FOREST -> MermaidRsThemePreset.FOREST
    com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.NEUTRAL -> MermaidRsThemePreset.NEUTRAL
}

/**
 * Wraps any load or validation failure under the fixed backend id with a generic message, keeping
 * the original failure as the cause.
 */
internal fun nativeLoadFailure(cause: Throwable): MermaidRenderException =
    MermaidRenderException(
        kind = MermaidErrorKind.NATIVE_LOAD_FAILED,
        backendId = BACKEND_ID,
        details = "Unable to load or validate the native mermaid-rs backend",
        cause = cause,
    )
