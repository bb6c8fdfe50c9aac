package com.jetbrains.kmermaid

/**
 * Renders Mermaid source to SVG through one native backend. close releases the backend; a render
 * after close throws IllegalStateException.
 */
public interface MermaidRenderer : AutoCloseable {
    public fun renderSvg(source: String): String

    public fun renderSvg(source: String, options: MermaidRenderOptions): String

    override fun close()
}
