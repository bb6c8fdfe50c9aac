/*
 * A JNA callback that native code calls with a Long data value and a Byte poll result.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import com.sun.jna.Callback

public fun interface UniffiRustFutureContinuationCallback : Callback {
    public fun callback(`data`: Long, `pollResult`: Byte)
}
