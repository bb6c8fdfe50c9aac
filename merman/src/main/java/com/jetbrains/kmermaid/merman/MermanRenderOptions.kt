package com.jetbrains.kmermaid.merman

/** Render parameters specific to the merman backend. */
public class MermanRenderOptions private constructor(
    /** Raw SVG parity or Resvg-safe text geometry. */
    public val pipeline: MermanSvgPipeline,
    /** Backend-owned color roles that intentionally extend [MermaidTheme]. */
    public val themeOverrides: MermanThemeOverrides?,
) {
    /** Builder for creating MermanRenderOptions with type safety. */
    public class Builder {
        /**
         * These defaults match defaults(), so build() on an untouched builder gives the same
         * options as defaults().
         */
        private var pipeline: MermanSvgPipeline = MermanSvgPipeline.RESVG_SAFE
        /**
         * The setter takes a non-null value, so once overrides are set on a builder they cannot be
         * cleared back to null.
         */
        private var themeOverrides: MermanThemeOverrides? = null

        /** Selects the output pipeline for the SVG. */
        public fun pipeline(pipeline: MermanSvgPipeline): Builder = apply {
            this.pipeline = pipeline
        }

        /** Provides merman-specific theme overrides. */
        public fun themeOverrides(themeOverrides: MermanThemeOverrides): Builder = apply {
            this.themeOverrides = themeOverrides
        }

        /** Builds the MermanRenderOptions. */
        public fun build(): MermanRenderOptions {
            // The built options hold the current values in vals, so later setter calls on this
            // builder do not change options already built.
            return MermanRenderOptions(
                pipeline = pipeline,
                themeOverrides = themeOverrides,
            )
        }
    }

    public companion object {
        /** Default merman options that produce Resvg-safe SVG. */
        @JvmStatic
        public fun defaults(): MermanRenderOptions = MermanRenderOptions(
            pipeline = MermanSvgPipeline.RESVG_SAFE,
            themeOverrides = null,
        )

        /** Creates a new builder for MermanRenderOptions. */
        @JvmStatic
        public fun builder(): Builder = Builder()
    }
}
