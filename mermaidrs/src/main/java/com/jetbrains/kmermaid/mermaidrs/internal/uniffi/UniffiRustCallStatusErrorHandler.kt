/*
 * Declares a converter that turns a Rust error buffer, passed by value, into an error value of
 * type E.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

interface UniffiRustCallStatusErrorHandler<E> {
    public fun lift(error_buf: RustBuffer.ByValue): E
}
