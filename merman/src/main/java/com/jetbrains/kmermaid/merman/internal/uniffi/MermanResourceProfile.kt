/*
 * Lists four profiles; each ordinal and comparison follows this declaration order.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

enum class MermanResourceProfile {
    
    INTERACTIVE,
    CONSTRAINED,
    TRUSTED_NATIVE,
    UNBOUNDED_FOR_TRUSTED_INPUT;
    companion object
}
