/*
 * Wraps a native Merman engine object behind a numeric handle and exposes its parsing, analysis,
 * layout, rendering and validation calls as Kotlin methods. Each method converts its arguments
 * with the matching FfiConverter lower call and runs the native function inside callWithHandle and
 * uniffiRustCallWithError, so native errors surface as MermanException. It then converts the
 * native return value back with the matching lift call. The shared state is the handle plus two
 * atomics: callCounter keeps the native object alive while calls run, and wasDestroyed makes
 * teardown happen once. After destroy or close, every further method call throws
 * IllegalStateException.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class MermanEngine : Disposable, AutoCloseable, MermanEngineInterface {

    /**
     * Adopts a handle that already exists and registers this object with the cleaner. The clean
     * action holds only the handle, and calling clean() on the returned cleanable frees the native
     * object.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable =
            UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds an object with no native side: the handle is 0 and there is no cleanable, so the
     * clean() calls are skipped and any method call fails inside uniffiCloneHandle.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Creates a new native engine from optional options JSON and optional services. A native
     * failure is thrown as MermanException before any object state is set, and a returned handle
     * goes through the handle-adopting constructor.
     */
    constructor(optionsJson: kotlin.String?, services: MermanEngineServices?) :
        this(
            UniffiWithHandle,
            uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_constructor_mermanengine_new(
        FfiConverterOptionalString.lower(optionsJson),FfiConverterOptionalTypeMermanEngineServices.lower(services),_status)
},
        )

    /**
     * Stays fixed for the object's lifetime; methods never pass it to native code directly, only
     * clones made from it.
     */
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1, which stands for the object's own reference; each running call adds 1, and
     * reaching 0 means the native object has been or is being freed.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Drops only the initial reference, so calls still in flight keep the native object alive. For
     * example, with one call running the counter is 2; destroy brings it to 1, and the call's own
     * decrement to 0 triggers clean().
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Synchronized, but idempotence comes from the compareAndSet in destroy, so repeated or
     * concurrent close calls free at most once.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Returns whatever the block returns, and passes the block a fresh clone of the handle rather
     * than the stored one. The increment and decrement around the block are what let destroy run
     * concurrently without freeing the object mid-call.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means destroy already released the last reference, so the handle must
            // not be used.
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // Refuses rather than wraps around, since a wrapped count could later reach 0 and free
            // the object while calls still hold it.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // If cloning or the block throws, the finally still undoes the increment, so a failing
            // call never keeps the object alive forever.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs when destroy happened while this call was active and this call was the last
                // holder.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Guards against freeing handle 0, which only the NoHandle constructor sets.
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Releases the native object through the native free function for this engine type.
            uniffiRustCall { status ->
                UniffiLib.uniffi_merman_uniffi_fn_free_mermanengine(handle, status)
            }
        }
    }

    /**
     * Asks the native side for a clone of the stored handle. On a NoHandle object it throws
     * InternalException instead of sending 0 across.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_merman_uniffi_fn_clone_mermanengine(handle, status)
        }
    }

    /**
     * Every method below follows the same pattern. Arguments are lowered, the native call runs
     * with a cloned handle under the call counter, and the raw result is lifted back; a null
     * optionsJson is lowered as an absent optional string.
     */
    @Throws(MermanException::class)override fun analysisFactsJson(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_analysis_facts_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Unlike analysisFactsJson, this also sends a uri string alongside the source.
     */
    @Throws(MermanException::class)override fun analyzeDocumentFactsJson(source: kotlin.String, uri: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_analyze_document_facts_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterString.lower(uri),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun analyzeDocumentJson(source: kotlin.String, uri: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_analyze_document_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterString.lower(uri),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun analyzeJson(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_analyze_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Calls the engine's native close function but leaves wasDestroyed and callCounter untouched,
     * so the wrapper stays usable and still has to be destroyed or closed to free the handle.
     */
    @Throws(MermanException::class)override fun closeEngine()
        = 
    callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_close(
            it,
            
            _status)
}
}
    
    /**
     * Takes a structured request instead of source text; the request converter lowers it, and the
     * native result is lifted into MermanOperationResult.
     */
    @Throws(MermanException::class)override fun execute(request: MermanOperationRequestV4): MermanOperationResult {
            return FfiConverterTypeMermanOperationResult.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_execute(
            it,
            FfiConverterTypeMermanOperationRequestV4.lower(request),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun layoutJson(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_layout_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun parseJson(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_parse_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun renderAscii(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_ascii(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Same inputs as renderAscii, but the native result is lifted as MermanOperationResult rather
     * than a plain String.
     */
    @Throws(MermanException::class)override fun renderAsciiResult(source: kotlin.String, optionsJson: kotlin.String?): MermanOperationResult {
            return FfiConverterTypeMermanOperationResult.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_ascii_result(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Returns binary image data lifted through FfiConverterByteArray, unlike the text-returning
     * renderAscii and renderSvg.
     */
    @Throws(MermanException::class)override fun renderJpeg(source: kotlin.String, optionsJson: kotlin.String?): kotlin.ByteArray {
            return FfiConverterByteArray.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_jpeg(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun renderJpegResult(source: kotlin.String, optionsJson: kotlin.String?): MermanOperationResult {
            return FfiConverterTypeMermanOperationResult.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_jpeg_result(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Uses the same byte-array lifting as renderJpeg, calling the native PDF render function.
     */
    @Throws(MermanException::class)override fun renderPdf(source: kotlin.String, optionsJson: kotlin.String?): kotlin.ByteArray {
            return FfiConverterByteArray.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_pdf(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    @Throws(MermanException::class)override fun renderPdfResult(source: kotlin.String, optionsJson: kotlin.String?): MermanOperationResult {
            return FfiConverterTypeMermanOperationResult.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_pdf_result(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Uses the same byte-array lifting as renderJpeg and renderPdf, calling the native PNG render
     * function.
     */
    @Throws(MermanException::class)override fun renderPng(source: kotlin.String, optionsJson: kotlin.String?): kotlin.ByteArray {
            return FfiConverterByteArray.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_png(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Same inputs as renderPng, but the result is lifted as MermanOperationResult instead of raw
     * bytes.
     */
    @Throws(MermanException::class)override fun renderPngResult(source: kotlin.String, optionsJson: kotlin.String?): MermanOperationResult {
            return FfiConverterTypeMermanOperationResult.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_png_result(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Returns the rendered output as a String lifted with FfiConverterString.
     */
    @Throws(MermanException::class)override fun renderSvg(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_render_svg(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Takes the same source and options as renderSvg but calls the native svg plan function,
     * returning its String result.
     */
    @Throws(MermanException::class)override fun svgPlanJson(source: kotlin.String, optionsJson: kotlin.String?): kotlin.String {
            return FfiConverterString.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_svg_plan_json(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    /**
     * Lifts the native result into MermanValidationResult. A MermanException from native code is
     * thrown instead of a result.
     */
    @Throws(MermanException::class)override fun validate(source: kotlin.String, optionsJson: kotlin.String?): MermanValidationResult {
            return FfiConverterTypeMermanValidationResult.lift(callWithHandle {
    uniffiRustCallWithError(MermanException) { _status ->
    UniffiLib.uniffi_merman_uniffi_fn_method_mermanengine_validate(
            it,
            FfiConverterString.lower(source),
            FfiConverterOptionalString.lower(optionsJson),
            _status)
}
    })
    }
    
    companion object
    
}
