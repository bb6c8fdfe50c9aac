/*
 * Carries one lint-rule catalog entry, as returned in lists by the engine's lintRuleCatalog and
 * configurableLintRuleCatalog; equality and copy cover all eleven fields.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Plain read-only lint-rule catalog record.
 */
data class MermanLintRuleCatalogEntry (
    val `id`: kotlin.String, 
    val `description`: kotlin.String, 
    val `evidence`: List<kotlin.String>, 
    val `defaultSeverity`: kotlin.String, 
    val `category`: kotlin.String, 
    val `tags`: List<kotlin.String>, 
    val `defaultEnabled`: kotlin.Boolean, 
    val `defaultProfile`: kotlin.String, 
    val `origin`: kotlin.String, 
    val `configurable`: kotlin.Boolean, 
    val `fixable`: kotlin.Boolean
) {
    /**
     * Empty companion lets extension functions attach to the type.
     */
    companion object
}
