/*
 * Wraps a native Rust diagram engine object behind a handle and exposes its operations to Kotlin
 * through FFI calls. The handle's lifetime is governed by a reference count, callCounter, that
 * starts at 1 for the object itself. Every method call raises the count through callWithHandle,
 * and destroy or close drops the initial unit. Whichever decrement reaches zero runs the
 * cleanable, which frees the native object. Each method obtains a cloned handle, converts its
 * arguments with FfiConverter lower, calls the native function, and converts the result back with
 * lift. Once destroyed, the object throws IllegalStateException on any further method call.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Merman : Disposable, AutoCloseable, MermanInterface
 {
    // Takes a handle the caller already holds and registers a cleanup action with the shared
    // cleaner, so the native object is freed either by an explicit clean or when this wrapper
    // becomes unreachable; withHandle only selects this overload.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks the fake object: the null cleanable turns the clean calls into
        // no-ops through ?., and uniffiCloneHandle rejects it.
        this.handle = 0L
        this.cleanable = null
    }

    // Creates a new native object and hands its handle to the primary constructor; any error
    // status from the native constructor is dealt with inside uniffiRustCall before this wrapper
    // exists.
    constructor() :
        this(UniffiWithHandle,
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_constructor_merman_new(
        _status)
}
    )

    // Owned handle of the native object; it is never passed to a method call directly, only used
    // to make clones and in the cleanup action.
    protected val handle: Long
    // Null only for NoHandle objects; otherwise triggering it runs UniffiCleanAction with the same
    // handle.
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // One unit belongs to the object itself and one more to each call in flight. Example: idle
    // gives 1; two concurrent calls give 3; destroy during both gives 2; after both return it is
    // 0, and the last call to finish frees the native object.
    private val callCounter = AtomicLong(1)

    // Reports only that destroy ran, not that the native object is already freed, since calls
    // still in flight keep it alive until they end.
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    // The compareAndSet makes repeated or concurrent destroy calls decrement at most once, so the
    // initial unit cannot be released twice and push the count below zero.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight; otherwise the finally block in
                // callWithHandle performs the clean when the last call ends.
                cleanable?.clean()
            }
        }
    }

    // Lets the object be used with Kotlin use or try-with-resources; it simply delegates to
    // destroy, which is already guarded by its own atomic flag.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Runs block with a live handle, keeping the native object alive for the duration even if
    // destroy is called concurrently on another thread; the result or exception of block passes
    // through unchanged.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The count is read fresh on each retry, so a concurrent destroy or call seen between
            // the read and the compareAndSet forces another pass with the new value.
            val c = this.callCounter.get()
            // A zero count means the native object has been, or is being, freed, so no new call
            // may start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Guards the increment so the count cannot wrap to a negative value and defeat the
            // zero test.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone from uniffiCloneHandle rather than the stored
            // handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy happened while this call was running, this decrement is the one that
                // reaches zero, so the call frees the object on its way out.
                cleanable?.clean()
            }
        }
    }

    // A nested class rather than a closure, so the cleanable's action
    // holds no reference to `this`.
    private class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {

        /**
         * Holds only the raw handle value, so it can run after the wrapper is unreachable without
         * keeping the wrapper alive.
         */
        override fun run() {
            
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }

            
            // Releases the native object for the handle owned by this wrapper.
            uniffiRustCall() { status ->
                UniffiLib.uniffi_merman_uniffi_fn_free_merman(handle, status)
            }
        }
    }

    // Asks the native side for a new handle to the same object; it fails with InternalException on
    // a NoHandle object instead of sending a zero handle across the FFI.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_merman_uniffi_fn_clone_merman(handle, status)
        }
    }

    // Pattern shared by the source-based methods: source is lowered as a string, optionsJson as an
    // optional string so null crosses as absent, an error status becomes MermanException through
    // uniffiRustCallWithError, and the returned buffer is lifted into a String.
    @Throws(MermanException::class)override fun `analysisFactsJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_analysis_facts_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Same as analysisFactsJson but also lowers uri and passes it between source and options.
    @Throws(MermanException::class)override fun `analyzeDocumentFactsJson`(`source`: kotlin.String, `uri`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_analyze_document_facts_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterString.lower(`uri`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Takes the same three arguments as analyzeDocumentFactsJson but calls a different native
    // function.
    @Throws(MermanException::class)override fun `analyzeDocumentJson`(`source`: kotlin.String, `uri`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_analyze_document_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterString.lower(`uri`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Uses the shared pattern with only source and options.
    @Throws(MermanException::class)override fun `analyzeJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_analyze_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    // Uses uniffiRustCall without an error type, so this method declares no MermanException; the
    // returned sequence is lifted element by element into MermanAsciiCapability values.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")override fun `asciiCapabilities`(): List<MermanAsciiCapability> {
            return callWithHandle {
    FfiConverterSequenceTypeMermanAsciiCapability.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_ascii_capabilities(it,
        _status)
}
    )
    }
    }
    
    
    // Returns the native value lifted as an unsigned 32-bit integer; it takes no arguments and
    // declares no error.
    override fun `bindingApiVersionV6`(): kotlin.UInt {
            return callWithHandle {
    FfiConverterUInt.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_binding_api_version_v6(it,
        _status)
}
    )
    }
    }
    
    // Unlike the capability lists, this catalog call can fail with MermanException.
    @Throws(MermanException::class)@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")override fun `configurableLintRuleCatalog`(): List<MermanLintRuleCatalogEntry> {
            return callWithHandle {
    FfiConverterSequenceTypeMermanLintRuleCatalogEntry.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_configurable_lint_rule_catalog(it,
        _status)
}
    )
    }
    }
    
    // Declares no error, like asciiCapabilities.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")override fun `diagramFamilyCapabilities`(): List<MermanDiagramFamilyCapability> {
            return callWithHandle {
    FfiConverterSequenceTypeMermanDiagramFamilyCapability.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_diagram_family_capabilities(it,
        _status)
}
    )
    }
    }
    
    // Lowers the whole request record through its type converter and lifts a structured
    // MermanOperationResult rather than a string.
    @Throws(MermanException::class)override fun `execute`(`request`: MermanOperationRequestV4): MermanOperationResult {
            return callWithHandle {
    FfiConverterTypeMermanOperationResult.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_execute(it,
        FfiConverterTypeMermanOperationRequestV4.lower(`request`),_status)
}
    )
    }
    }
    
    
    // Uses the shared source and options pattern.
    @Throws(MermanException::class)override fun `layoutJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_layout_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    // Same element type and error handling as configurableLintRuleCatalog, but calls a separate
    // native function.
    @Throws(MermanException::class)@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")override fun `lintRuleCatalog`(): List<MermanLintRuleCatalogEntry> {
            return callWithHandle {
    FfiConverterSequenceTypeMermanLintRuleCatalogEntry.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_lint_rule_catalog(it,
        _status)
}
    )
    }
    }
    
    // Takes a single id instead of source and options.
    @Throws(MermanException::class)override fun `metadataJson`(`id`: kotlin.String): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_metadata_json(it,
        FfiConverterString.lower(`id`),_status)
}
    )
    }
    }
    
    
    // Declares no error.
    override fun `packageVersion`(): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_package_version(it,
        _status)
}
    )
    }
    }
    
    // Uses the shared source and options pattern.
    @Throws(MermanException::class)override fun `parseJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_parse_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    // Takes no input besides the handle but can still fail with MermanException.
    @Throws(MermanException::class)override fun `presentationCatalogJson`(): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_presentation_catalog_json(it,
        _status)
}
    )
    }
    }
    
    
    // Returns the rendered text directly as a String.
    @Throws(MermanException::class)override fun `renderAscii`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_ascii(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Variants ending in Result return the structured MermanOperationResult instead of the bare
    // output.
    @Throws(MermanException::class)override fun `renderAsciiResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult {
            return callWithHandle {
    FfiConverterTypeMermanOperationResult.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_ascii_result(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Binary outputs are lifted with FfiConverterByteArray into a ByteArray.
    @Throws(MermanException::class)override fun `renderJpeg`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray {
            return callWithHandle {
    FfiConverterByteArray.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_jpeg(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Structured-result form of renderJpeg.
    @Throws(MermanException::class)override fun `renderJpegResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult {
            return callWithHandle {
    FfiConverterTypeMermanOperationResult.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_jpeg_result(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Binary output, lifted into a ByteArray like renderJpeg.
    @Throws(MermanException::class)override fun `renderPdf`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray {
            return callWithHandle {
    FfiConverterByteArray.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_pdf(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Structured-result form of renderPdf.
    @Throws(MermanException::class)override fun `renderPdfResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult {
            return callWithHandle {
    FfiConverterTypeMermanOperationResult.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_pdf_result(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Binary output, lifted into a ByteArray like renderJpeg.
    @Throws(MermanException::class)override fun `renderPng`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray {
            return callWithHandle {
    FfiConverterByteArray.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_png(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Structured-result form of renderPng.
    @Throws(MermanException::class)override fun `renderPngResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult {
            return callWithHandle {
    FfiConverterTypeMermanOperationResult.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_png_result(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Text output, returned as a String like renderAscii.
    @Throws(MermanException::class)override fun `renderSvg`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_render_svg(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    // Takes no arguments and can fail with MermanException.
    @Throws(MermanException::class)override fun `runtimeCatalogJson`(): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_runtime_catalog_json(it,
        _status)
}
    )
    }
    }
    
    // Declares no error and lifts a sequence of strings.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")override fun `supportedDiagrams`(): List<kotlin.String> {
            return callWithHandle {
    FfiConverterSequenceString.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_supported_diagrams(it,
        _status)
}
    )
    }
    }
    
    // Same shape as supportedDiagrams, backed by a different native function.
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")override fun `supportedThemes`(): List<kotlin.String> {
            return callWithHandle {
    FfiConverterSequenceString.lift(uniffiRustCall() { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_supported_themes(it,
        _status)
}
    )
    }
    }
    
    // Uses the shared source and options pattern.
    @Throws(MermanException::class)override fun `svgPlanJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String {
            return callWithHandle {
    FfiConverterString.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_svg_plan_json(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    
    // Lifts a MermanValidationResult through its own type converter.
    @Throws(MermanException::class)override fun `validate`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanValidationResult {
            return callWithHandle {
    FfiConverterTypeMermanValidationResult.lift(uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_merman_validate(it,
        FfiConverterString.lower(`source`),
        FfiConverterOptionalString.lower(`optionsJson`),_status)
}
    )
    }
    }
    
    

    

    

    
    
    
    // An empty companion object still lets extension functions be declared on Merman.Companion.
    companion object
    
}
