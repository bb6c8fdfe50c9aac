package com.jetbrains.kmermaid.merman

/** The SVG pipelines merman offers; optionValue is the value its options take for svg.pipeline. */
public enum class MermanSvgPipeline(internal val optionValue: String) {
    /** Raw SVG, at parity with Mermaid's own output. */
    PARITY("parity"),

    /** SVG whose text geometry Resvg can draw. */
    RESVG_SAFE("resvg-safe"),
}
