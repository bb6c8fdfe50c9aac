/*
 * Routes calls into the native renderer library through a status struct: the native function fills
 * it, and uniffiCheckCallStatus turns any non-success code into an exception once the return value
 * has been taken. nativeInfo and renderSvg lower their arguments, make the call and lift the
 * result. On load, the library's contract version and function checksums are checked. Failures of
 * Kotlin code called from Rust are recorded in the status instead of being thrown.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

/**
 * Codes the native side writes into the status; any other code is reported as unknown.
 */
public const val UNIFFI_CALL_SUCCESS: Byte = 0.toByte()
public const val UNIFFI_CALL_ERROR: Byte = 1.toByte()
public const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2.toByte()
private const val UNIFFI_HANDLEMAP_INITIAL = 1L
private const val UNIFFI_HANDLEMAP_DELTA = 2L
internal inline fun <U, E: kotlin.Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    // The result is taken before the status is checked, so on failure it is dropped and the
    // exception is raised instead.
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

internal fun<E: Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    when {
        status.isSuccess() -> return
        status.isError() -> throw errorHandler.lift(status.error_buf)
        status.isPanic() -> {
            // A panic may carry a message string; an empty buffer falls back to a fixed text.
            if (status.error_buf.len > 0) {
                throw InternalException(FfiConverterString.lift(status.error_buf))
            } else {
                throw InternalException("Rust panic")
            }
        }
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal inline fun<U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

inline fun<T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    // Exceptions are stored in the status as unexpected errors carrying the stack trace rather
    // than thrown; if building the trace fails, the message is empty.
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

inline fun<T, reified E: Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // Only exceptions of the reified type E count as declared errors and are encoded by
        // lowerError; all others take the unexpected path.
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

/**
 * If the system property uniffi.component.<componentName>.libraryOverride is set, it replaces the
 * default library name.
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "kmermaid_mermaid_rs_native"
}

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 30
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_kmermaid_mermaid_rs_native_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // The checksum each native function reports must equal the value expected here; any mismatch
    // stops loading.
    if (lib.uniffi_kmermaid_mermaid_rs_native_checksum_func_native_info() != 25788) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_kmermaid_mermaid_rs_native_checksum_func_render_svg() != 7930) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}

fun uniffiEnsureInitialized() {
    // Referencing the object runs IntegrityCheckingUniffiLib's init block, which registers the
    // library and runs the version and checksum checks.
    IntegrityCheckingUniffiLib
    UniffiLib
    // Loading of library will be done by the correctly implemented
    // IntegrityCheckingUniffiLib. This ensures that the code to load the
    // library is not removed by the minifier.
}

/**
 * Destroys the receiver after block even if block throws; a null receiver is skipped and errors
 * from destroy are swallowed.
 */
inline fun <T : Disposable?, R> T.use(block: (T) -> R) =
    try {
        block(this)
    } finally {
        try {
            this?.destroy()
        } catch (e: Throwable) {
            // errors while destroying are ignored
        }
    }

/**
 * Get metadata about the linked native renderer.
 */
fun nativeInfo(): MermaidRsNativeInfo {
    return FfiConverterTypeMermaidRsNativeInfo.lift(
        uniffiRustCall { _status ->
            UniffiLib.uniffi_kmermaid_mermaid_rs_native_fn_func_native_info(_status)
        }
    )
}

/**
 * An error status is lifted to MermaidRsNativeException, such as InvalidSource; panics become
 * InternalException.
 */
@Throws(MermaidRsNativeException::class)
fun renderSvg(`source`: kotlin.String, `options`: MermaidRsNativeOptions): kotlin.String {
    return FfiConverterString.lift(
        uniffiRustCallWithError(MermaidRsNativeException) { _status ->
            UniffiLib.uniffi_kmermaid_mermaid_rs_native_fn_func_render_svg(
                FfiConverterString.lower(`source`),
                FfiConverterTypeMermaidRsNativeOptions.lower(`options`),
                _status,
            )
        }
    )
}
