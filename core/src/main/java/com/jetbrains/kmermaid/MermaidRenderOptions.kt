package com.jetbrains.kmermaid

/**
 * Options every backend understands. Immutable and built only through Builder; defaults() has no
 * theme.
 */
public class MermaidRenderOptions private constructor(
    public val theme: MermaidTheme?,
) {
    public companion object {
        @JvmStatic
        public fun defaults(): MermaidRenderOptions = Builder().build()

        @JvmStatic
        public fun builder(): Builder = Builder()
    }

    public class Builder internal constructor() {
        private var theme: MermaidTheme? = null

        public fun theme(theme: MermaidTheme): Builder = apply {
            this.theme = theme
        }

        public fun build(): MermaidRenderOptions = MermaidRenderOptions(theme = theme)
    }
}
