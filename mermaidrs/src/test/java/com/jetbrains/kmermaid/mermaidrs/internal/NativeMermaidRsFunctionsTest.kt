/*
 * Unit-tests toNative, which merges the shared MermaidRenderOptions with mermaid-rs backend
 * options into the native record. The tests focus on how the preset is chosen: an explicit
 * appearance wins over the backend preset, and without one the backend preset is kept.
 */
package com.jetbrains.kmermaid.mermaidrs.internal

import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidTheme
import com.jetbrains.kmermaid.MermaidThemeAppearance
import com.jetbrains.kmermaid.mermaidrs.MermaidRsRenderOptions
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.MermaidRsThemePreset
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class NativeMermaidRsFunctionsTest {
    /**
     * Two MermaidRsThemePreset types meet here: the public one, written fully qualified, and the
     * internal uniffi one imported for the assertions.
     */
    private val forest = MermaidRsRenderOptions.builder()
        .themePreset(com.jetbrains.kmermaid.mermaidrs.MermaidRsThemePreset.FOREST)
        .build()

    private fun withTheme(theme: MermaidTheme) = MermaidRenderOptions.builder().theme(theme).build()

    @Test
    fun `the theme appearance picks the preset, else the backend options do`() {
        // LIGHT maps to MODERN even though the backend options asked for FOREST.
        val light = withTheme(MermaidTheme(appearance = MermaidThemeAppearance.LIGHT)).toNative(forest)
        assertEquals(MermaidRsThemePreset.MODERN, light.themePreset)
        val dark = withTheme(MermaidTheme(appearance = MermaidThemeAppearance.DARK)).toNative(forest)
        assertEquals(MermaidRsThemePreset.DARK, dark.themePreset)

        // A theme without an appearance still passes its colours through while leaving the backend
        // preset alone.
        val noAppearance = withTheme(MermaidTheme(canvas = "#fff")).toNative(forest)
        assertEquals(MermaidRsThemePreset.FOREST, noAppearance.themePreset)
        assertEquals("#fff", noAppearance.canvas)
        // With no theme and default backend options the preset falls back to MODERN and the
        // colours stay null.
        val noTheme = MermaidRenderOptions.defaults().toNative(MermaidRsRenderOptions.defaults())
        assertEquals(MermaidRsThemePreset.MODERN, noTheme.themePreset)
        assertNull(noTheme.canvas)
    }
}
