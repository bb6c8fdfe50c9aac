/*
 * Contract for objects that release a native resource through destroy.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

interface Disposable {
    fun destroy()
}
