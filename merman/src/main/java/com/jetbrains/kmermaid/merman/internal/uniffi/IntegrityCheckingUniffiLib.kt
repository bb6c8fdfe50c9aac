/*
 * Binds the merman_uniffi native library through JNA and, on first use of this object, checks that
 * the library agrees with these bindings. The init block first registers the external
 * declarations. It then passes the object to the contract-version check and after that to the
 * checksum check. The declarations hold no logic: each is a native function with no arguments
 * whose Kotlin name is its symbol. Because of this, the set of declarations here has to track what
 * the library exports, and a rename on either side breaks loading.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import com.sun.jna.Native

// Checks the native library's contract version and API checksums when it is loaded.
@Suppress("UNUSED_PARAMETER")
internal object IntegrityCheckingUniffiLib {
    /**
     * This block runs once, on first access to the object. If any step throws, the JVM marks the
     * object as failed, and every later access fails too instead of retrying.
     */
    init {
        // Registration must come first, because an external function cannot be called until JNA
        // has bound it. Each declaration below needs a matching export; otherwise registration
        // throws and neither check runs.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("merman_uniffi"))
        // The checksum check on the next line is reached only if this call returns normally.
        uniffiCheckContractApiVersion(this)
        uniffiCheckApiChecksums(this)
    }

    /**
     * Each checksum function takes no arguments and returns a Short for one exported method or
     * constructor. The Kotlin name must equal the native symbol, because JNA binds by name.
     */
    external fun uniffi_merman_uniffi_checksum_func_resource_options_json(
    ): Short

    /**
     * Probe names follow uniffi_merman_uniffi_checksum_method_<type>_<method>. This run covers the
     * merman type in alphabetical order of method name, so a new method slots in by name.
     */
    external fun uniffi_merman_uniffi_checksum_method_merman_analysis_facts_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_analyze_document_facts_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_analyze_document_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_analyze_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_ascii_capabilities(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_binding_api_version_v6(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_configurable_lint_rule_catalog(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_diagram_family_capabilities(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_execute(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_layout_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_lint_rule_catalog(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_metadata_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_package_version(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_parse_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_presentation_catalog_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_ascii(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_ascii_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_jpeg(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_jpeg_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_pdf(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_pdf_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_png(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_png_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_render_svg(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_runtime_catalog_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_supported_diagrams(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_supported_themes(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_svg_plan_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_merman_validate(
    ): Short

    /**
     * The mermanengine run repeats the merman analyze, parse, layout, execute, render, svg_plan
     * and validate probes. It also adds close, which the merman run lacks.
     */
    external fun uniffi_merman_uniffi_checksum_method_mermanengine_analysis_facts_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_analyze_document_facts_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_analyze_document_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_analyze_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_close(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_execute(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_layout_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_parse_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_ascii(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_ascii_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_jpeg(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_jpeg_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_pdf(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_pdf_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_png(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_png_result(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_render_svg(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_svg_plan_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengine_validate(
    ): Short

    /**
     * Probes for the smaller types follow, one per method: engine services, icon pack, icon
     * registry, operation control and text measurer.
     */
    external fun uniffi_merman_uniffi_checksum_method_mermanengineservices_with_icon_registry(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanengineservices_with_text_measurer(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermaniconpack_json(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermaniconpack_registration_name(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermaniconregistry_is_empty(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermaniconregistry_len(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanoperationcontrol_cancel(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermanoperationcontrol_is_cancelled(
    ): Short

    external fun uniffi_merman_uniffi_checksum_method_mermantextmeasurer_measure(
    ): Short

    /**
     * Constructor probes use checksum_constructor_<type>_<name>. Most constructors are named new,
     * while mermaniconregistry is built through from_packs.
     */
    external fun uniffi_merman_uniffi_checksum_constructor_merman_new(
    ): Short

    external fun uniffi_merman_uniffi_checksum_constructor_mermanengine_new(
    ): Short

    external fun uniffi_merman_uniffi_checksum_constructor_mermanengineservices_new(
    ): Short

    external fun uniffi_merman_uniffi_checksum_constructor_mermaniconpack_new(
    ): Short

    external fun uniffi_merman_uniffi_checksum_constructor_mermaniconregistry_from_packs(
    ): Short

    external fun uniffi_merman_uniffi_checksum_constructor_mermanoperationcontrol_new(
    ): Short

    /**
     * This function returns Int rather than Short and falls outside the checksum naming, so its
     * name must match its own native export exactly. As with any declaration here, a mismatch
     * makes registration fail.
     */
    external fun ffi_merman_uniffi_uniffi_contract_version(
    ): Int

}
