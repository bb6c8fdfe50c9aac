/*
 * Checks the JSON that toMermanOptionsJson builds from the shared options and the merman-specific
 * options, read back with JSONObject. The helpers apply a theme or overrides to the builders only
 * when they are not null, so passing null tests the defaults.
 */
package com.jetbrains.kmermaid.merman.internal

import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidTheme
import com.jetbrains.kmermaid.MermaidThemeAppearance
import com.jetbrains.kmermaid.merman.MermanRenderOptions
import com.jetbrains.kmermaid.merman.MermanSvgPipeline
import com.jetbrains.kmermaid.merman.MermanThemeOverrides
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class MermanOptionsJsonTest {
    private fun json(theme: MermaidTheme?, overrides: MermanThemeOverrides? = null): JSONObject {
        val options = MermaidRenderOptions.builder().apply { theme?.let(::theme) }.build()
        val mermanOptions = MermanRenderOptions.builder().apply { overrides?.let(::themeOverrides) }.build()
        return JSONObject(toMermanOptionsJson(options, mermanOptions))
    }

    private fun theme(theme: MermaidTheme?, overrides: MermanThemeOverrides? = null): JSONObject =
        json(theme, overrides).getJSONObject("presentation").getJSONObject("theme")

    @Test
    fun `version and pipeline always, presentation only with a theme or overrides`() {
        // The defaults give exactly two keys, version 2 and the resvg-safe pipeline, and no
        // presentation.
        val plain = JSONObject(toMermanOptionsJson(MermaidRenderOptions.defaults(), MermanRenderOptions.defaults()))
        assertEquals(2, plain.getInt("version"))
        assertEquals("resvg-safe", plain.getJSONObject("svg").getString("pipeline"))
        assertEquals(setOf("version", "svg"), plain.keySet())
        val parity = MermanRenderOptions.builder().pipeline(MermanSvgPipeline.PARITY).build()
        assertEquals("parity", JSONObject(toMermanOptionsJson(MermaidRenderOptions.defaults(), parity)).getJSONObject("svg").getString("pipeline"))

        // Overrides alone still create presentation.theme, and the noteText role is written as
        // note-text.
        val onlyOverrides = theme(null, MermanThemeOverrides(noteText = "#111"))
        assertEquals("#111", onlyOverrides.getJSONObject("roles").getString("note-text"))
    }

    @Test
    fun `theme fields, roles only when set, and canvas as the root background`() {
        val full = json(MermaidTheme(appearance = MermaidThemeAppearance.DARK, fontSize = 14.5, canvas = "#000", edgeLabelBackground = "#222"))
        val theme = full.getJSONObject("presentation").getJSONObject("theme")
        assertEquals("dark", theme.getString("appearance"))
        // A font size of 14.5 is sent as the CSS string 14.5px.
        assertEquals("14.5px", theme.getString("font_size"))
        // Only colours that were set become roles; appearance and fontSize do not.
        assertEquals(setOf("canvas", "edge-label-background"), theme.getJSONObject("roles").keySet())
        // canvas is also copied to svg.root_background_color, and without canvas that key is
        // absent.
        assertEquals("#000", full.getJSONObject("svg").getString("root_background_color"))

        val noColours = json(MermaidTheme(fontFamily = "Inter"))
        assertFalse(noColours.getJSONObject("presentation").getJSONObject("theme").has("roles"))
        assertFalse(noColours.getJSONObject("svg").has("root_background_color"))
    }

    @Test
    fun `series palette is explicit, else the aliases when they give two distinct colours`() {
        // A non-empty explicit palette wins over every alias.
        val explicit = theme(MermaidTheme(line = "#1"), MermanThemeOverrides(error = "#e", seriesPalette = listOf("#a")))
        assertEquals(listOf("#a"), explicit.getJSONArray("series_palette").toList())

        // An empty explicit list falls back to the aliases: error #e, line #1, border #1 and
        // surface #2 give #e, #1, #2, with the repeated #1 kept once.
        val aliases = theme(MermaidTheme(line = "#1", border = "#1", surface = "#2"), MermanThemeOverrides(error = "#e", seriesPalette = emptyList()))
        assertEquals(listOf("#e", "#1", "#2"), aliases.getJSONArray("series_palette").toList())

        // line and border give only the one colour #1, fewer than two distinct colours, so no
        // palette is sent.
        assertFalse(theme(MermaidTheme(line = "#1", border = "#1")).has("series_palette"))
    }
}
