/*
 * Holds one diagnostic's range as unsigned start and end values plus a kind string.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

public data class MermanDiagnosticSpan constructor(
    public val `start`: kotlin.ULong,
    public val `end`: kotlin.ULong,
    public val `kind`: kotlin.String
) {
    public companion object
}
