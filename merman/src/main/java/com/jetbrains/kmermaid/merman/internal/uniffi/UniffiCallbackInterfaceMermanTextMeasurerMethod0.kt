/*
 * JNA callback that native code invokes with a handle, request buffer, return slot and call
 * status.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import com.sun.jna.Callback

public interface UniffiCallbackInterfaceMermanTextMeasurerMethod0 : Callback {
    public fun callback(`uniffiHandle`: Long, `request`: RustBuffer.ByValue, uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus)
}
