/*
 * Exercises the mermaid-rs renderer end to end. The tests cover default rendering, the theme and
 * backend options reaching the SVG, the error mapping for bad source, and close behaviour. Every
 * test except the close test creates its own renderer and closes it through use.
 */
package com.jetbrains.kmermaid.mermaidrs

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidTheme
import com.jetbrains.kmermaid.MermaidThemeAppearance
import com.jetbrains.kmermaid.mermaidrs.internal.uniffi.MermaidRsNativeException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MermaidRsRendererTest {
    @Test
    fun `renders each statement with the default preset`() {
        // The source mixes a comment line, a blank line and two edges, and both edges must come
        // out as escaped text.
        val svg = MermaidRsRenderer.create().use { it.renderSvg("%% two nodes\nflowchart LR\n  A --> B\n\n  B --> C") }
        assertTrue(svg.startsWith("<svg"))
        // With no options the preset is modern, which matches the default mapping checked in
        // NativeMermaidRsFunctionsTest.
        assertTrue("data-theme-preset=\"modern\"" in svg)
        assertTrue(">A --&gt; B</text>" in svg && ">B --&gt; C</text>" in svg)
    }

    @Test
    fun `the theme and the backend options reach the renderer`() {
        val theme = MermaidTheme(
            appearance = MermaidThemeAppearance.DARK,
            fontFamily = "Inter",
            fontSize = 14.0,
            canvas = "#101010",
            text = "#fafafa",
        )
        val backendOptions = MermaidRsRenderOptions.builder()
            .themePreset(MermaidRsThemePreset.FOREST)
            .nodeSpacing(30.0)
            .rankSpacing(70.0)
            .preferredAspectRatio(1.5)
            .fastTextMetrics()
            .build()
        val svg = MermaidRsRenderer.create().use {
            // The shared theme and the backend-specific options go in one call, so both paths are
            // tested together.
            it.renderSvg("graph TD\n  A --> B", MermaidRenderOptions.builder().theme(theme).build(), backendOptions)
        }
        // The DARK appearance wins over the FOREST preset set on the backend options.
        assertTrue("data-theme-preset=\"dark\"" in svg)
        // The exact-list assertion also proves that unset fields, such as surface, are left out of
        // the metadata.
        val metadata = svg.substringAfter("<metadata>").substringBefore("</metadata>").trim().lines()
        assertEquals(
            listOf(
                "theme_preset=dark", "font_family=Inter", "font_size=14", "canvas=#101010", "text=#fafafa",
                "node_spacing=30", "rank_spacing=70", "preferred_aspect_ratio=1.5", "fast_text_metrics=true",
            ),
            metadata,
        )
        assertTrue("fill=\"#101010\"" in svg && "font-family=\"Inter\"" in svg)
    }

    @Test
    fun `an unknown diagram word is invalid source`() {
        val failure = assertThrows(MermaidRenderException::class.java) {
            // The misspelled keyword follows a leading blank line, so the reported line number
            // counts that blank line.
            MermaidRsRenderer.create().use { it.renderSvg("\nflowchat LR\n  A --> B") }
        }
        assertEquals(MermaidErrorKind.INVALID_SOURCE, failure.kind)
        assertEquals("mermaid-rs", failure.backendId)
        assertEquals("Line 2: 'flowchat' is not a Mermaid diagram type", failure.details)
        // The native InvalidSource exception is kept as the cause for callers that need it.
        assertInstanceOf(MermaidRsNativeException.InvalidSource::class.java, failure.cause)
    }

    @Test
    fun `close is idempotent and a render after it fails`() {
        val renderer = MermaidRsRenderer.create()
        renderer.close()
        // A second close must not throw.
        renderer.close()
        assertThrows(IllegalStateException::class.java) { renderer.renderSvg("graph TD") }
    }
}
