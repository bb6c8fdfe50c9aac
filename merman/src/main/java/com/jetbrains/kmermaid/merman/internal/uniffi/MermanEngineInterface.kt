/*
 * Declares the engine's operations on diagram source text: analysis, parsing, layout, SVG
 * planning, validation and rendering to SVG, ASCII, JPEG, PDF and PNG. Most methods take the
 * source plus optional options JSON. Analysis, parse, layout and plan calls return JSON text, and
 * JPEG, PDF and PNG renders return raw bytes.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

public interface MermanEngineInterface {

    public fun `analysisFactsJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    /**
     * Unlike analysisFactsJson, this takes a uri along with the source.
     */
    public fun `analyzeDocumentFactsJson`(`source`: kotlin.String, `uri`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    public fun `analyzeDocumentJson`(`source`: kotlin.String, `uri`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    public fun `analyzeJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    public fun `closeEngine`()

    /**
     * Takes a request object instead of separate source and options strings, and returns the same
     * result type as the *Result render methods.
     */
    public fun `execute`(`request`: MermanOperationRequestV4): MermanOperationResult

    public fun `layoutJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    public fun `parseJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    public fun `renderAscii`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    /**
     * Same inputs as renderAscii, but wraps the output in a MermanOperationResult instead of
     * returning a bare string.
     */
    public fun `renderAsciiResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult

    /**
     * Returns encoded bytes, as renderPdf and renderPng also do, and each of the three has a
     * *Result counterpart.
     */
    public fun `renderJpeg`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray

    public fun `renderJpegResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult

    public fun `renderPdf`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray

    public fun `renderPdfResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult

    public fun `renderPng`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.ByteArray

    public fun `renderPngResult`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanOperationResult

    /**
     * SVG output comes back as text, and unlike the ASCII, JPEG, PDF and PNG renders it has no
     * *Result counterpart here.
     */
    public fun `renderSvg`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    public fun `svgPlanJson`(`source`: kotlin.String, `optionsJson`: kotlin.String?): kotlin.String

    /**
     * Returns a typed MermanValidationResult rather than JSON text.
     */
    public fun `validate`(`source`: kotlin.String, `optionsJson`: kotlin.String?): MermanValidationResult

    public companion object
}
