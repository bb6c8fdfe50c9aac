/*
 * Enumerates the ids that a MermanResourceLimitOverride pairs with a value, twenty-two constants
 * in all.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

enum class MermanResourceOverrideId {
    
    /**
     * Declaration order fixes each ordinal, so reordering or inserting entries changes ordinal
     * values and comparisons.
     */
    MAX_SOURCE_BYTES,
    MAX_MODEL_ITEMS,
    MAX_MODEL_TEXT_BYTES,
    MAX_MODEL_NESTING_DEPTH,
    MAX_LAYOUT_WORK_UNITS,
    MAX_SVG_BYTES,
    MAX_SVG_ELEMENTS,
    MAX_DOCUMENT_DIAGRAMS,
    MAX_ASCII_GRID_CELLS,
    MAX_RASTER_WIDTH,
    MAX_RASTER_HEIGHT,
    MAX_RASTER_PIXELS,
    MAX_EMBEDDED_IMAGE_BYTES,
    MAX_TOTAL_EMBEDDED_IMAGE_BYTES,
    MAX_EMBEDDED_IMAGE_PIXELS,
    MAX_TOTAL_EMBEDDED_IMAGE_PIXELS,
    MAX_PDF_FILTER_IMAGE_PIXELS,
    MAX_ASCII_LAYOUT_WORK_UNITS,
    MAX_ASCII_DOCUMENT_CELLS,
    MAX_ASCII_OUTPUT_BYTES,
    MAX_ASCII_GRAPHEME_BYTES,
    MAX_ASCII_NESTING_DEPTH;
    companion object
}
