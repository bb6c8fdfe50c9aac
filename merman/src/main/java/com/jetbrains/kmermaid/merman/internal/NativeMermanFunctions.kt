/*
 * Maps native binding failures onto the shared render exception, tagged with the merman backend
 * id. JvmName places these top-level functions in a class named NativeMermanKt.
 */
@file:JvmName("NativeMermanKt")

package com.jetbrains.kmermaid.merman.internal

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.merman.internal.uniffi.MermanException

private const val BACKEND_ID = "merman"

internal inline fun <T> mermanCall(action: () -> T): T =
    try {
        action()
    } catch (failure: MermanException.Binding) {
        throw MermaidRenderException(
            when {
                // A diagnostic takes precedence over the failure kind, so a missing-capability
                // failure that carries a diagnostic is still reported as invalid source.
                failure.diagnostic != null -> MermaidErrorKind.INVALID_SOURCE
                failure.kind.name == "MISSING_CAPABILITY" -> MermaidErrorKind.UNSUPPORTED_DIAGRAM
                else -> MermaidErrorKind.RENDER_FAILED
            },
            BACKEND_ID,
            failure.details,
            failure,
        )
    } catch (failure: LinkageError) {
        throw nativeLoadFailure(failure)
    }

internal fun nativeLoadFailure(cause: Throwable): MermaidRenderException =
    MermaidRenderException(
        kind = MermaidErrorKind.NATIVE_LOAD_FAILED,
        backendId = BACKEND_ID,
        details = "Unable to load or validate the native Merman backend",
        cause = cause,
    )
