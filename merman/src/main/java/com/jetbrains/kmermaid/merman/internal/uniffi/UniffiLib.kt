/*
 * Binds Kotlin to a native library through JNA direct mapping, exposing each exported symbol as an
 * external function on one object. Wrappers call these functions with Long handles for native
 * objects, RustBuffer.ByValue for serialized inputs and results, and a UniffiRustCallStatus that
 * the native side fills in so the caller can detect failure. The first touch of UniffiLib runs its
 * init block, which loads and binds the library and then registers the text-measurer callback
 * table; only after that can the externals be called. Object types share a lifecycle of
 * constructor, methods taking the handle as ptr, clone and free, while the rustbuffer and
 * rust_future groups handle buffer memory and the polling of asynchronous results.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import com.sun.jna.Native

/**
 * Kotlin initialises this object once, on its first reference, so the library is loaded by
 * whichever call touches UniffiLib first; if loading throws, the JVM marks the initialisation as
 * failed and later references fail as well instead of retrying.
 */
internal object UniffiLib {
    /**
     * Built on first read under the default synchronized lazy mode, so concurrent first reads
     * share one cleaner; reading it also forces the init block, so the library is bound before any
     * cleanup can reach a free function.
     */
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }

    /**
     * Order matters here: the external declarations below have no native binding until
     * Native.register runs, so the callback registration, which is handed this object, comes
     * second.
     */
    init {
        // Direct mapping binds each external fun in this class to the native symbol with the same
        // name, so renaming a declaration breaks the link; parameter and return types must match
        // the native signature exactly, because JNA cannot check them against the library.
        Native.register(UniffiLib::class.java, findLibraryName("merman_uniffi"))
        // Runs once, as part of the object's initialisation, so native code can call back into
        // Kotlin for text measurement; it relies on the binding made on the previous line.
        uniffiCallbackInterfaceMermanTextMeasurer.register(this)
        
    }
    
    /**
     * Every call that ends with uniffi_out_err reports success or error through that structure,
     * which the native side writes, so callers must inspect it after each call rather than
     * trusting the return value. For each object type, clone yields another Long handle from an
     * existing one and free releases a handle.
     */
    external fun uniffi_merman_uniffi_fn_clone_merman(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_merman(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Takes nothing but the status and returns the new object's handle as a Long, which then
     * serves as ptr for the merman methods below.
     */
    external fun uniffi_merman_uniffi_fn_constructor_merman_new(uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * These methods take the source and an options string as RustBuffer.ByValue structs passed by
     * value and return a RustBuffer holding the result bytes; the caller owns that returned buffer
     * and releases it through ffi_merman_uniffi_rustbuffer_free once it has been read.
     */
    external fun uniffi_merman_uniffi_fn_method_merman_analysis_facts_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The document variants insert a uri buffer between source and optionsJson, so their argument
     * order differs from the source-and-options methods and has to be kept exactly when calling.
     */
    external fun uniffi_merman_uniffi_fn_method_merman_analyze_document_facts_json(`ptr`: Long,`source`: RustBuffer.ByValue,`uri`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_analyze_document_json(`ptr`: Long,`source`: RustBuffer.ByValue,`uri`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_analyze_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_ascii_capabilities(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Returns a plain Int instead of a buffer, so unlike its neighbours it leaves nothing to
     * release.
     */
    external fun uniffi_merman_uniffi_fn_method_merman_binding_api_version_v6(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun uniffi_merman_uniffi_fn_method_merman_configurable_lint_rule_catalog(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_diagram_family_capabilities(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a single request buffer in place of source and options, so everything the operation
     * needs is serialized by the caller into that one argument.
     */
    external fun uniffi_merman_uniffi_fn_method_merman_execute(`ptr`: Long,`request`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_layout_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_lint_rule_catalog(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_metadata_json(`ptr`: Long,`id`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_package_version(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_parse_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_presentation_catalog_json(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each output format comes as a pair, one plain name and one ending in _result; both take the
     * same arguments and both return a RustBuffer, so the difference lies only in how the caller
     * decodes the bytes.
     */
    external fun uniffi_merman_uniffi_fn_method_merman_render_ascii(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_ascii_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_jpeg(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_jpeg_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_pdf(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_pdf_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_png(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_png_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_render_svg(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_runtime_catalog_json(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_supported_diagrams(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_supported_themes(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_svg_plan_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_merman_validate(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The mermanengine type repeats the clone, free, constructor and method pattern of merman, but
     * its methods lack the catalog, capability, metadata, theme, diagram-list and version queries,
     * and they add close.
     */
    external fun uniffi_merman_uniffi_fn_clone_mermanengine(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_mermanengine(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Unlike merman's constructor, this one takes an options buffer and a services buffer;
     * services arrives as a buffer, not as a Long handle like the ones the mermanengineservices
     * functions return, so the caller serializes it before this call.
     */
    external fun uniffi_merman_uniffi_fn_constructor_mermanengine_new(`optionsJson`: RustBuffer.ByValue,`services`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_method_mermanengine_analysis_facts_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_analyze_document_facts_json(`ptr`: Long,`source`: RustBuffer.ByValue,`uri`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_analyze_document_json(`ptr`: Long,`source`: RustBuffer.ByValue,`uri`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_analyze_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * close is a method invoked through ptr and returns nothing; free_mermanengine remains the
     * separate call that releases a handle.
     */
    external fun uniffi_merman_uniffi_fn_method_mermanengine_close(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_merman_uniffi_fn_method_mermanengine_execute(`ptr`: Long,`request`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_layout_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_parse_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_ascii(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_ascii_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_jpeg(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_jpeg_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_pdf(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_pdf_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_png(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_png_result(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_render_svg(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_svg_plan_json(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermanengine_validate(`ptr`: Long,`source`: RustBuffer.ByValue,`optionsJson`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Services are assembled step by step: the constructor takes no input, and each with_ method
     * receives the current handle plus another object's handle and returns a Long, which is the
     * handle the caller carries into the next step.
     */
    external fun uniffi_merman_uniffi_fn_clone_mermanengineservices(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_mermanengineservices(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_merman_uniffi_fn_constructor_mermanengineservices_new(uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_method_mermanengineservices_with_icon_registry(`ptr`: Long,`iconRegistry`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * textMeasurer is a Long handle passed alongside ptr; measurement requests for that type can
     * also come from native code through the callback table registered in init.
     */
    external fun uniffi_merman_uniffi_fn_method_mermanengineservices_with_text_measurer(`ptr`: Long,`textMeasurer`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * An icon pack is built from a JSON buffer and a registration name; its json and
     * registration_name accessors each return a buffer the caller must free.
     */
    external fun uniffi_merman_uniffi_fn_clone_mermaniconpack(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_mermaniconpack(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_merman_uniffi_fn_constructor_mermaniconpack_new(`json`: RustBuffer.ByValue,`registrationName`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_method_mermaniconpack_json(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_method_mermaniconpack_registration_name(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_merman_uniffi_fn_clone_mermaniconregistry(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_mermaniconregistry(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * from_packs receives all packs in a single buffer rather than as separate handle arguments,
     * so the caller has to write them into one RustBuffer before the call.
     */
    external fun uniffi_merman_uniffi_fn_constructor_mermaniconregistry_from_packs(`packs`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * is_empty returns a Byte that stands for a boolean and is converted by the caller, while len
     * returns the count as a Long.
     */
    external fun uniffi_merman_uniffi_fn_method_mermaniconregistry_is_empty(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_merman_uniffi_fn_method_mermaniconregistry_len(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * Operation control is created with a timeout and then driven by cancel and is_cancelled;
     * is_cancelled reports its flag as a Byte, read back with the same boolean conversion as
     * is_empty.
     */
    external fun uniffi_merman_uniffi_fn_clone_mermanoperationcontrol(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_mermanoperationcontrol(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * timeoutMs arrives as a buffer rather than a Long, so the caller serializes it before passing
     * it.
     */
    external fun uniffi_merman_uniffi_fn_constructor_mermanoperationcontrol_new(`timeoutMs`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_method_mermanoperationcontrol_cancel(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_merman_uniffi_fn_method_mermanoperationcontrol_is_cancelled(`ptr`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun uniffi_merman_uniffi_fn_clone_mermantextmeasurer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_merman_uniffi_fn_free_mermantextmeasurer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Like the future poll, cancel and free calls, this takes no status argument. The callbacks
     * inside the vtable must stay strongly reachable for as long as native code may call them,
     * because JNA releases a callback's native stub once its Kotlin object is collected.
     */
    external fun uniffi_merman_uniffi_fn_init_callback_vtable_mermantextmeasurer(`vtable`: UniffiVTableCallbackInterfaceMermanTextMeasurer,
    ): Unit
    /**
     * Can also be invoked from Kotlin on a text-measurer handle, with a request buffer in and a
     * result buffer out.
     */
    external fun uniffi_merman_uniffi_fn_method_mermantextmeasurer_measure(`ptr`: Long,`request`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * A free function rather than a method: it takes no handle, and its two inputs and its result
     * are all buffers.
     */
    external fun uniffi_merman_uniffi_fn_func_resource_options_json(`profile`: RustBuffer.ByValue,`overrides`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * These functions let Kotlin manage native-owned byte buffers: alloc requests one sized by the
     * size argument, and from_bytes builds one from a ForeignBytes struct.
     */
    external fun ffi_merman_uniffi_rustbuffer_alloc(`size`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_merman_uniffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each buffer must be freed exactly once; a second free or a read after free is undefined
     * behaviour on the native side, and because RustBuffer.ByValue is a struct passed by value,
     * the Kotlin object still looks valid afterwards.
     */
    external fun ffi_merman_uniffi_rustbuffer_free(`buf`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Since the buffer argument is passed by value, any change made on the native side is visible
     * only in the returned struct, so the caller continues with the result and drops the one it
     * passed in.
     */
    external fun ffi_merman_uniffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each result type gets four future functions: poll registers callback with callbackData to be
     * invoked when the future can make progress, complete fetches the value and fills
     * uniffi_out_err, cancel asks the future to stop, and free releases the handle. A caller polls
     * until the callback reports readiness, then calls complete once and free last, and the
     * callback object must stay reachable until it has been invoked.
     */
    external fun ffi_merman_uniffi_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_u8(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_u8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_merman_uniffi_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_i8(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_i8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    external fun ffi_merman_uniffi_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_u16(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_u16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_merman_uniffi_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_i16(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_i16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Short
    external fun ffi_merman_uniffi_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_u32(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_u32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_merman_uniffi_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_i32(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_i32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Int
    external fun ffi_merman_uniffi_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * Both u64 and i64 complete into a signed Long, so a u64 result of 2^63 arrives as
     * -9223372036854775808 and needs an unsigned reinterpretation such as toULong() by the caller.
     */
    external fun ffi_merman_uniffi_rust_future_complete_u64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_merman_uniffi_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_i64(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_i64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun ffi_merman_uniffi_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_f32(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_f32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Float
    external fun ffi_merman_uniffi_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_f64(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_f64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Double
    /**
     * The rust_buffer variant completes into a RustBuffer, which the caller then owns and frees
     * like any other returned buffer.
     */
    external fun ffi_merman_uniffi_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_complete_rust_buffer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_merman_uniffi_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_cancel_void(`handle`: Long,
    ): Unit
    external fun ffi_merman_uniffi_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * The void variant still needs complete to be called: its Unit return carries nothing, but
     * uniffi_out_err is the only way an error from the future reaches Kotlin.
     */
    external fun ffi_merman_uniffi_rust_future_complete_void(`handle`: Long,uniffi_out_err: UniffiRustCallStatus,
    ): Unit
}
