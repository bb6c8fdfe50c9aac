/*
 * Collects the mermaid-rs-specific render settings through a mutable Builder, whose build() copies
 * the current values into an immutable options object. Spacing and aspect ratio stay null until
 * set, and null means no override is passed on. Each setter validates its number before storing
 * it, so a built object holds only null or a finite positive value no larger than Float.MAX_VALUE.
 */
package com.jetbrains.kmermaid.mermaidrs

public class MermaidRsRenderOptions private constructor(
    public val themePreset: MermaidRsThemePreset,
    public val nodeSpacing: Double?,
    public val rankSpacing: Double?,
    public val preferredAspectRatio: Double?,
    public val fastTextMetrics: Boolean,
) {
    public companion object {
        @JvmStatic
        public fun defaults(): MermaidRsRenderOptions = Builder().build()

        @JvmStatic
        public fun builder(): Builder = Builder()
    }

    public class Builder internal constructor() {
        private var themePreset: MermaidRsThemePreset = MermaidRsThemePreset.MODERN
        private var nodeSpacing: Double? = null
        private var rankSpacing: Double? = null
        private var preferredAspectRatio: Double? = null
        /**
         * Can only be switched on; no builder call turns it back off.
         */
        private var fastTextMetrics: Boolean = false

        public fun themePreset(themePreset: MermaidRsThemePreset): Builder = apply {
            this.themePreset = themePreset
        }

        public fun nodeSpacing(nodeSpacing: Double): Builder = apply {
            this.nodeSpacing = requirePositive("nodeSpacing", nodeSpacing)
        }

        public fun rankSpacing(rankSpacing: Double): Builder = apply {
            this.rankSpacing = requirePositive("rankSpacing", rankSpacing)
        }

        public fun preferredAspectRatio(preferredAspectRatio: Double): Builder = apply {
            this.preferredAspectRatio = requirePositive("preferredAspectRatio", preferredAspectRatio)
        }

        public fun fastTextMetrics(): Builder = apply {
            fastTextMetrics = true
        }

        public fun build(): MermaidRsRenderOptions = MermaidRsRenderOptions(
            themePreset = themePreset,
            nodeSpacing = nodeSpacing,
            rankSpacing = rankSpacing,
            preferredAspectRatio = preferredAspectRatio,
            fastTextMetrics = fastTextMetrics,
        )

        /**
         * Rejects NaN, infinities, zero and negatives, then anything above Float.MAX_VALUE. For
         * example, 2.5 passes, while 0.0 or 1e39 throws IllegalArgumentException naming the field,
         * and the builder keeps its previous value.
         */
        private fun requirePositive(name: String, value: Double): Double {
            require(value.isFinite() && value > 0.0) { "$name must be finite and positive" }
            require(value <= Float.MAX_VALUE) { "$name must be representable as a Float" }
            return value
        }
    }
}
