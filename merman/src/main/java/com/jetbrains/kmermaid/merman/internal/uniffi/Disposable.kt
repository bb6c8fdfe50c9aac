/*
 * Contract for objects that release a native resource through destroy.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

interface Disposable {
    fun destroy()
}
