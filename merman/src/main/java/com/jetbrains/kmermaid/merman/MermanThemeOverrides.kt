package com.jetbrains.kmermaid.merman

/** Merman colour roles that MermaidTheme does not have. Null leaves a role unset. */
public class MermanThemeOverrides(
    public val subtleText: String? = null,
    public val noteText: String? = null,
    public val actorText: String? = null,
    public val error: String? = null,
    public val warning: String? = null,
    public val success: String? = null,
    public val seriesPalette: List<String>? = null,
)
