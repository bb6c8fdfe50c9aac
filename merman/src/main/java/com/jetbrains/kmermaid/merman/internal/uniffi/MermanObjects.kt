/*
 * Each class wraps one native object: it hands its handle, with that type's clone and free
 * functions, to UniffiHandleOwner, which frees the handle once. withHandle is unused and only
 * selects this constructor.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

// Native objects that these bindings only pass along by handle.

@Suppress("UNUSED_PARAMETER")
open class MermanEngineServices(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleOwner(
    handle,
    UniffiLib::uniffi_merman_uniffi_fn_clone_mermanengineservices,
    UniffiLib::uniffi_merman_uniffi_fn_free_mermanengineservices,
)

/**
 * Clone and free must name the same native type as the handle, since the free action passes the
 * handle straight to the function given here.
 */
@Suppress("UNUSED_PARAMETER")
open class MermanIconPack(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleOwner(
    handle,
    UniffiLib::uniffi_merman_uniffi_fn_clone_mermaniconpack,
    UniffiLib::uniffi_merman_uniffi_fn_free_mermaniconpack,
)

@Suppress("UNUSED_PARAMETER")
open class MermanIconRegistry(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleOwner(
    handle,
    UniffiLib::uniffi_merman_uniffi_fn_clone_mermaniconregistry,
    UniffiLib::uniffi_merman_uniffi_fn_free_mermaniconregistry,
)

@Suppress("UNUSED_PARAMETER")
open class MermanOperationControl(withHandle: UniffiWithHandle, handle: Long) : UniffiHandleOwner(
    handle,
    UniffiLib::uniffi_merman_uniffi_fn_clone_mermanoperationcontrol,
    UniffiLib::uniffi_merman_uniffi_fn_free_mermanoperationcontrol,
)
