/*
 * Carries out calls into the native merman library and reports their outcome on the Kotlin side.
 * Each outgoing call gets a fresh UniffiRustCallStatus, the native function fills it in, and
 * uniffiCheckCallStatus then either returns the value or throws. Calls in the other direction,
 * from native code into Kotlin, go through uniffiTraitInterfaceCall, which writes a code and an
 * error buffer back into the caller's status. Before the API is used, the library name is resolved
 * and the contract version and per-function checksums are compared against the values these
 * bindings expect. resourceOptionsJson shows the full path: lower the arguments, call through
 * uniffiRustCallWithError with a typed error handler, and lift the returned buffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Codes held in a status's code field. The foreign-side helpers below write 1 when the exception
 * matches the declared error type and 2 for any other exception.
 */
public const val UNIFFI_CALL_SUCCESS = 0.toByte()
public const val UNIFFI_CALL_ERROR = 1.toByte()
public const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

@Suppress("NOTHING_TO_INLINE")
internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    // A new status is created for every call, so an outcome recorded by one call can never be read
    // by another.
    val status = UniffiRustCallStatus()
    val return_value = callback(status)
    // This check has to come after the callback, because the status is filled in only by the
    // native function the callback invokes.
    uniffiCheckCallStatus(errorHandler, status)
    return return_value
}

// Check UniffiRustCallStatus and throw an error if the call wasn't successful
internal fun <E : kotlin.Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    // The tests run in the order success, error, panic, and then anything else. Exactly one branch
    // applies, and every branch except success throws.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // The handler turns the error buffer into an exception of type E, so the declared error
        // type of the called function decides what the caller can catch.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may carry its message in the error buffer; otherwise report a generic panic.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Any other code reaches this branch. For example, code 7 throws
        // InternalException("Unknown rust call status: 7").
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

// Call a rust function that returns a plain value
@Suppress("NOTHING_TO_INLINE")
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    // Used for functions that declare no error type. Success, panic and unknown codes are handled
    // exactly as above, and what an error code yields depends on
    // UniffiNullRustCallStatusErrorHandler.
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}

// Run a foreign-side call for Rust; any exception is reported as an unexpected error with its stack trace.
public inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    // writeReturn runs only when makeCall returns normally. An exception thrown by either lambda
    // lands in the catch, and on success callStatus is left untouched.
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        // The stack trace is built inside its own try so that a failure while formatting it still
        // produces a status. In that case the buffer carries an empty string.
        val err = try { e.stackTraceToString() } catch (e1: Throwable) { "" }
        // Code 2 marks the failure as unexpected for the native caller, and the trace text is
        // lowered into error_buf for it to read.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(err)
    }
}

// Like uniffiTraitInterfaceCall, but exceptions of type E are lowered as expected errors.
public inline fun <T, reified E : Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBuffer.ByValue,
) {
    // E must be reified so that the `is E` test below can be checked at runtime, which is also why
    // the function is inline.
    try {
        writeReturn(makeCall())
    } catch (e: kotlin.Exception) {
        // For example, if E is MermanException, a thrown MermanException yields code 1 with
        // lowerError's buffer, while an IllegalStateException yields code 2 with its stack trace.
        if (e is E) {
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.error_buf = lowerError(e)
        } else {
            val err = try { e.stackTraceToString() } catch (e1: Throwable) { "" }
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.error_buf = FfiConverterString.lower(err)
        }
    }
}

internal const val UNIFFI_HANDLEMAP_INITIAL = 1L
internal const val UNIFFI_HANDLEMAP_DELTA = 2L

/**
 * Callback result codes use the same 0/1/2 numbering as the UNIFFI_CALL_* bytes, but as Int
 * values.
 */
internal const val IDX_CALLBACK_FREE = 0
internal const val UNIFFI_CALLBACK_SUCCESS = 0
internal const val UNIFFI_CALLBACK_ERROR = 1
internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2

/**
 * @suppress
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // The property name embeds componentName. For "merman_uniffi" the property read is
    // "uniffi.component.merman_uniffi.libraryOverride", and a non-null value is returned exactly
    // as set.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    // Without an override, the fixed name is returned whatever componentName was passed.
    // @Synchronized serializes concurrent callers.
    return "merman_uniffi"
}

/**
 * @suppress
 */
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Contract version these bindings expect
    val bindings_contract_version = 30
    // Contract version reported by the native library
    val scaffolding_contract_version = lib.ffi_merman_uniffi_uniffi_contract_version()
    // The comparison is plain integer equality, so a native version that is either higher or lower
    // than the bindings' version throws.
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

@Suppress("UNUSED_PARAMETER")
/**
 * @suppress
 */
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // Each checksum is a 16-bit value compared against a literal narrowed with toShort. Literals
    // above 32767 wrap around, so 34597.toShort() equals 34597 − 65536 = −30939. The checks run in
    // order, and the first mismatch throws before any later checksum function is called.
    if (lib.uniffi_merman_uniffi_checksum_func_resource_options_json() != 22678.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_analysis_facts_json() != 34597.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_analyze_document_facts_json() != 10429.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_analyze_document_json() != 36597.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_analyze_json() != 55557.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_ascii_capabilities() != 15855.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_binding_api_version_v6() != 60120.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_configurable_lint_rule_catalog() != 46751.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_diagram_family_capabilities() != 24556.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_execute() != 18404.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_layout_json() != 63419.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_lint_rule_catalog() != 28357.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_metadata_json() != 48529.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_package_version() != 21067.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_parse_json() != 28322.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_presentation_catalog_json() != 1846.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_ascii() != 38705.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_ascii_result() != 39001.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_jpeg() != 9686.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_jpeg_result() != 33263.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_pdf() != 9108.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_pdf_result() != 35995.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_png() != 50116.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_png_result() != 36132.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_render_svg() != 57670.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_runtime_catalog_json() != 40306.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_supported_diagrams() != 13128.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_supported_themes() != 49882.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_svg_plan_json() != 24509.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_merman_validate() != 18871.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_analysis_facts_json() != 23426.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_analyze_document_facts_json() != 5641.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_analyze_document_json() != 64746.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_analyze_json() != 23169.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_close() != 63246.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_execute() != 12806.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_layout_json() != 2168.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_parse_json() != 63832.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_ascii() != 21079.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_ascii_result() != 64926.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_jpeg() != 55446.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_jpeg_result() != 28813.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_pdf() != 505.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_pdf_result() != 4655.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_png() != 20961.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_png_result() != 14857.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_render_svg() != 41641.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_svg_plan_json() != 56398.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengine_validate() != 61303.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengineservices_with_icon_registry() != 46374.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanengineservices_with_text_measurer() != 746.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermaniconpack_json() != 18722.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermaniconpack_registration_name() != 31464.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermaniconregistry_is_empty() != 17833.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermaniconregistry_len() != 23294.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanoperationcontrol_cancel() != 60594.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermanoperationcontrol_is_cancelled() != 45728.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_method_mermantextmeasurer_measure() != 28264.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    // Constructor checksums are compared in the same way, after all the method checksums.
    if (lib.uniffi_merman_uniffi_checksum_constructor_merman_new() != 20490.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_constructor_mermanengine_new() != 18709.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_constructor_mermanengineservices_new() != 55054.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_constructor_mermaniconpack_new() != 55258.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_constructor_mermaniconregistry_from_packs() != 17255.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
    if (lib.uniffi_merman_uniffi_checksum_constructor_mermanoperationcontrol_new() != 47064.toShort()) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }

}

// Touch both library objects so that loading and integrity checks run.
public fun uniffiEnsureInitialized() {
    // Naming each object as a bare expression forces its initialization.
    // IntegrityCheckingUniffiLib is touched before UniffiLib, and a second call does nothing
    // further because objects are initialized only once.
    IntegrityCheckingUniffiLib
    UniffiLib
}

/**
 * Returns block's result and calls destroy in finally, whether block returns or throws. A null
 * receiver is allowed and skips destroy. Any Throwable from destroy is swallowed, so block's own
 * result or exception always wins.
 */
public inline fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    try {
        block(this)
    } finally {
        try {
            this?.destroy()
        } catch (e: Throwable) {
            // Errors from destroy are ignored
        }
    }

// Prefer java.lang.ref.Cleaner when the runtime has it, otherwise fall back to the JNA cleaner.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // The class is only looked up here to probe whether it exists. Only ClassNotFoundException
        // selects the JNA fallback, and any other failure propagates.
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }

// Public interface members begin here.

@Throws(MermanException::class)fun `resourceOptionsJson`(`profile`: MermanResourceProfile?,`overrides`: List<MermanResourceLimitOverride>): String {
    // profile goes through the optional converter, so null is a valid input, and overrides goes
    // through the sequence converter. An error status is turned into MermanException by its
    // ErrorHandler, and the returned buffer is lifted into a String only when the call succeeds.
    return FfiConverterString.lift(
    uniffiRustCallWithError(MermanException.ErrorHandler) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_func_resource_options_json(FfiConverterOptionalTypeMermanResourceProfile.lower(`profile`),FfiConverterSequenceTypeMermanResourceLimitOverride.lower(`overrides`),_status)
})
}
