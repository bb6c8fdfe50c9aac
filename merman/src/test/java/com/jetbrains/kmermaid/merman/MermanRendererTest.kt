/*
 * Runs the native renderer end to end, covering default text labels, theme and options reaching
 * the native side, native failures mapped to MermaidErrorKind, and close. Each test creates its
 * own renderer, which use closes.
 */
package com.jetbrains.kmermaid.merman

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidTheme
import com.jetbrains.kmermaid.MermaidThemeAppearance
import com.jetbrains.kmermaid.merman.internal.uniffi.MermanException
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MermanRendererTest {
    @Test
    fun `renders the labels as text by default`() {
        val svg = MermanRenderer.create().use { it.renderSvg("flowchart LR\n  A --> B") }
        // The arrow is XML-escaped inside a plain text element, and the default pipeline emits no
        // foreignObject.
        assertTrue("<text x=\"16\" y=\"32\">A --&gt; B</text>" in svg)
        assertFalse("<foreignObject" in svg)
    }

    @Test
    fun `the theme, the overrides and the parity pipeline reach the renderer`() {
        val theme = MermaidTheme(appearance = MermaidThemeAppearance.DARK, fontFamily = "Inter", canvas = "#101010", line = "#333")
        val overrides = MermanThemeOverrides(success = "#0a0", seriesPalette = listOf("#111", "#222"))
        val mermanOptions = MermanRenderOptions.builder().pipeline(MermanSvgPipeline.PARITY).themeOverrides(overrides).build()
        val svg = MermanRenderer.create().use {
            it.renderSvg("sequenceDiagram\n  Alice->>Bob: Hi", MermaidRenderOptions.builder().theme(theme).build(), mermanOptions)
        }
        assertTrue("<rect width=\"100%\" height=\"100%\" fill=\"#101010\"/>" in svg)
        // Under the parity pipeline the label sits instead in an XHTML div inside a foreignObject.
        assertTrue("<div xmlns=\"http://www.w3.org/1999/xhtml\">Alice-&gt;&gt;Bob: Hi</div></foreignObject>" in svg)
        // The metadata holds XML-escaped JSON. &amp; is replaced last, so a literal &amp;quot;
        // becomes &quot; rather than a quote.
        val metadata = svg.substringAfter("<metadata>").substringBefore("</metadata>")
            .replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&apos;", "'").replace("&amp;", "&")
        val sent = JSONObject(metadata).getJSONObject("presentation").getJSONObject("theme")
        assertEquals("Inter", sent.getString("font_family"))
        assertEquals("#0a0", sent.getJSONObject("roles").getString("success"))
        assertEquals(listOf("#111", "#222"), sent.getJSONArray("series_palette").toList())
    }

    /**
     * Every failure must name the merman backend and keep the native MermanException.Binding as
     * its cause.
     */
    private fun failure(source: String): MermaidRenderException =
        assertThrows(MermaidRenderException::class.java) { MermanRenderer.create().use { it.renderSvg(source) } }
            .also {
                assertEquals("merman", it.backendId)
                assertInstanceOf(MermanException.Binding::class.java, it.cause)
            }

    @Test
    fun `native failures map to their kinds`() {
        val unknown = failure("%% note\nflowchat LR")
        assertEquals(MermaidErrorKind.INVALID_SOURCE, unknown.kind)
        assertEquals("Line 2: 'flowchat' is not a Mermaid diagram type", unknown.details)

        val gantt = failure("gantt\n  title Plan")
        assertEquals(MermaidErrorKind.UNSUPPORTED_DIAGRAM, gantt.kind)
        assertEquals("The gantt diagram family is not in this runtime's capabilities", gantt.details)

        // The header is 13 bytes, plus 8000 lines of 10 bytes each, which gives the 80013 in the
        // message, above 65536; the resource limit surfaces as RENDER_FAILED.
        val oversized = failure("flowchart LR\n" + "  A --> B\n".repeat(8000))
        assertEquals(MermaidErrorKind.RENDER_FAILED, oversized.kind)
        assertEquals("The source is 80013 bytes, over the limit of 65536", oversized.details)
    }

    @Test
    fun `close is idempotent and a render after it fails`() {
        val renderer = MermanRenderer.create()
        renderer.close()
        // A second close must not throw; only the render afterwards does, with
        // IllegalStateException.
        renderer.close()
        assertThrows(IllegalStateException::class.java) { renderer.renderSvg("graph TD") }
    }
}
