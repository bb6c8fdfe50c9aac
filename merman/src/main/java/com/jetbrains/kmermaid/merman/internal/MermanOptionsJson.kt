/*
 * Turns the shared and merman-specific render options into the JSON string sent to the native
 * engine on each render. toMermanOptionsJson always writes a version and an svg object, and adds a
 * presentation object only when a theme or overrides exist. themeJson builds that object from both
 * sources, and seriesAliases supplies a fallback palette from the same colors. Absent values are
 * left out rather than written as null.
 */
package com.jetbrains.kmermaid.merman.internal

import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidTheme
import com.jetbrains.kmermaid.MermaidThemeAppearance
import com.jetbrains.kmermaid.merman.MermanRenderOptions
import com.jetbrains.kmermaid.merman.MermanThemeOverrides

import org.json.JSONArray
import org.json.JSONObject

private const val OPTIONS_SCHEMA_VERSION = 2

internal fun toMermanOptionsJson(
    options: MermaidRenderOptions,
    mermanOptions: MermanRenderOptions,
): String {
    val json = JSONObject().put("version", OPTIONS_SCHEMA_VERSION)
    val theme = options.theme
    val themeOverrides = mermanOptions.themeOverrides
    if (theme != null || themeOverrides != null) {
        json.put(
            "presentation",
            JSONObject().put("theme", themeJson(theme, themeOverrides)),
        )
    }
    val svg = JSONObject().put("pipeline", mermanOptions.pipeline.optionValue)
    // When a canvas color is set, it is written twice: once here as the SVG root background, and
    // again among the theme roles.
    theme?.canvas?.let { svg.put("root_background_color", it) }
    json.put("svg", svg)
    return json.toString()
}

private fun themeJson(
    theme: MermaidTheme?,
    overrides: MermanThemeOverrides?,
): JSONObject {
    val result = JSONObject()
    theme?.appearance?.let { result.put("appearance", it.optionValue) }
    theme?.fontFamily?.let { result.put("font_family", it) }
    // Appends a px unit to the size's string form, so the native side receives a CSS-style length
    // rather than a bare number.
    theme?.fontSize?.let { result.put("font_size", "${it}px") }

    // Theme colors fill the first sixteen roles and overrides fill the last six. Null values are
    // skipped, and an empty roles object is left out entirely.
    val roles = JSONObject().apply {
        putIfNotNull("canvas", theme?.canvas)
        putIfNotNull("surface", theme?.surface)
        putIfNotNull("surface-alt", theme?.surfaceAlt)
        putIfNotNull("surface-muted", theme?.surfaceMuted)
        putIfNotNull("text", theme?.text)
        putIfNotNull("border", theme?.border)
        putIfNotNull("line", theme?.line)
        putIfNotNull("edge-label-background", theme?.edgeLabelBackground)
        putIfNotNull("cluster-background", theme?.clusterBackground)
        putIfNotNull("cluster-border", theme?.clusterBorder)
        putIfNotNull("note-background", theme?.noteBackground)
        putIfNotNull("note-border", theme?.noteBorder)
        putIfNotNull("actor-background", theme?.actorBackground)
        putIfNotNull("actor-border", theme?.actorBorder)
        putIfNotNull("activation-background", theme?.activationBackground)
        putIfNotNull("activation-border", theme?.activationBorder)
        putIfNotNull("subtle-text", overrides?.subtleText)
        putIfNotNull("note-text", overrides?.noteText)
        putIfNotNull("actor-text", overrides?.actorText)
        putIfNotNull("error", overrides?.error)
        putIfNotNull("warning", overrides?.warning)
        putIfNotNull("success", overrides?.success)
    }
    if (!roles.isEmpty()) result.put("roles", roles)

    // An explicitly empty palette counts as absent, so the derived aliases are used in its place.
    val explicitSeries = overrides?.seriesPalette?.takeIf(List<String>::isNotEmpty)
    // Aliases are used only when at least two distinct colors remain. For example, a theme whose
    // line and border share one color, with nothing else set, yields a single alias and no
    // series_palette key.
    val series = explicitSeries ?: seriesAliases(theme, overrides).takeIf { it.size >= 2 }
    if (series != null) result.put("series_palette", JSONArray(series))
    return result
}

/**
 * The order sets palette priority: override status colors first, then lines and borders, then
 * surfaces. distinct keeps the first occurrence of any repeated color.
 */
private fun seriesAliases(
    theme: MermaidTheme?,
    overrides: MermanThemeOverrides?,
): List<String> = listOfNotNull(
    overrides?.error,
    overrides?.warning,
    overrides?.success,
    theme?.line,
    theme?.border,
    theme?.clusterBorder,
    theme?.noteBorder,
    theme?.actorBorder,
    theme?.activationBorder,
    theme?.surfaceAlt,
    theme?.surfaceMuted,
    theme?.surface,
).distinct()

private val MermaidThemeAppearance.optionValue: String
    get() = when (this) {
        MermaidThemeAppearance.LIGHT -> "light"
        MermaidThemeAppearance.DARK -> "dark"
    }

private fun JSONObject.putIfNotNull(key: String, value: String?) {
    if (value != null) put(key, value)
}
