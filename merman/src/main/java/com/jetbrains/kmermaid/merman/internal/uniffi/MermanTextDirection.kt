/*
 * Holds one constant, AUTO, so every instance of this type is AUTO.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

enum class MermanTextDirection {
    
    AUTO;
    companion object
}
