package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Object-safe engine trait for shadow binding adapters.
 *
 * Safety invariants:
 * - implementations must not panic across the UniFFI boundary;
 * - configuration arguments are passed as optional options JSON strings.
 */
public interface MermanInterface {
    
    /**
     * Return the binding API contract version this engine implements.
     */
    fun `bindingApiVersionV6`(): kotlin.UInt
    
    /**
     * Return one typed envelope result for `operation`.
     */
    fun `execute`(`request`: MermanOperationRequestV4): MermanOperationResult
    
    /**
     * Validate `source` with options.
     */
    fun `validate`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanValidationResult
    
    /**
     * Parse `source` and return Merman's structured parse JSON.
     */
    fun `parseJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Parse and lay out `source`, returning layout JSON.
     */
    fun `layoutJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Render `source` to SVG.
     */
    fun `renderSvg`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Render `source` to 8-bit RGBA PNG bytes.
     */
    fun `renderPng`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray
    
    /**
     * Render `source` to PNG as a typed operation result.
     */
    fun `renderPngResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult
    
    /**
     * Render `source` to ASCII text.
     */
    fun `renderAscii`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Render `source` to ASCII text as a typed operation result.
     */
    fun `renderAsciiResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult
    
    /**
     * Render `source` to JPEG bytes (SVG → PNG → `image`).
     */
    fun `renderJpeg`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray
    
    /**
     * Render `source` to JPEG as a typed operation result.
     */
    fun `renderJpegResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult
    
    /**
     * Render `source` to PDF bytes (SVG → `svg2pdf`).
     */
    fun `renderPdf`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray
    
    /**
     * Render `source` to PDF as a typed operation result.
     */
    fun `renderPdfResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult
    
    /**
     * Return scalar diagnostics for `source` as learning-style facts JSON.
     */
    fun `analysisFactsJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Return the layout interchange payload as JSON.
     */
    fun `svgPlanJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Return `{ model, facts }` composite analysis as JSON.
     */
    fun `analyzeJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Return one packaged-engine JSON-family entry point for a document load.
     */
    fun `analyzeDocumentJson`(`source`: kotlin.String, `uri`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Return the document snapshot as facts JSON.
     */
    fun `analyzeDocumentFactsJson`(`source`: kotlin.String, `uri`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String
    
    /**
     * Return the presentation style catalog as JSON.
     */
    fun `presentationCatalogJson`(): kotlin.String
    
    /**
     * Return frozen static metadata for any packaged type-detection syntax owner.
     */
    fun `metadataJson`(`id`: kotlin.String): kotlin.String
    
    /**
     * Return the merman release pinned by this package.
     */
    fun `packageVersion`(): kotlin.String
    
    /**
     * Return the supported Mermaid diagram IDs.
     */
    fun `supportedDiagrams`(): List<kotlin.String>
    
    /**
     * Return the built-in Mermaid theme names understood by Merman.
     */
    fun `supportedThemes`(): List<kotlin.String>
    
    /**
     * Return the menu-only diagram-family capability matrix.
     */
    fun `diagramFamilyCapabilities`(): List<MermanDiagramFamilyCapability>
    
    /**
     * Return path-level ASCII fallback canvas capability matrix.
     */
    fun `asciiCapabilities`(): List<MermanAsciiCapability>
    
    /**
     * Return lint-rule catalog metadata.
     */
    fun `lintRuleCatalog`(): List<MermanLintRuleCatalogEntry>
    
    /**
     * Return catalog metadata for configurable lint rules.
     */
    fun `configurableLintRuleCatalog`(): List<MermanLintRuleCatalogEntry>
    
    /**
     * Return the runtime diagnostic catalog as JSON.
     */
    fun `runtimeCatalogJson`(): kotlin.String
    
    /**
     * This is kept empty on purpose. An interface cannot declare static members, so
     * `MermanInterface.Companion` is the only type-level name that extension functions and
     * properties can attach to, such as factories or helpers reached as
     * `MermanInterface.someHelper()`. Nothing inside the interface refers to it. Deleting it still
     * breaks every extension declared on the companion at compile time. Any such extension that
     * returns or wraps an implementation must keep the contract stated above, including that
     * nothing may panic across the UniFFI boundary.
     */
    companion object
}
