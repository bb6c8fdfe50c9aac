/*
 * Serialises MermaidRsNativeOptions into one RustBuffer and back by running field converters in a
 * fixed sequence. The sequence is the preset, then font family and size, sixteen optional colour
 * strings, three optional layout doubles and the fast-text-metrics flag. No names or field lengths
 * frame the record, so the native side reads it by position. A field out of place shifts every
 * later field. allocationSize gives lowerIntoRustBuffer an upper bound, and the buffer length is
 * then cut to what write actually produced.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import java.nio.ByteBuffer

/**
 * Fields cross in constructor order; read, allocationSize and write must all keep it.
 */
object FfiConverterTypeMermaidRsNativeOptions : FfiConverterRustBuffer<MermaidRsNativeOptions> {
    /**
     * The constructor arguments are positional, so each read must sit where its parameter sits.
     * Two swapped string reads would still compile and would silently exchange colours.
     */
    override fun read(buf: ByteBuffer): MermaidRsNativeOptions = MermaidRsNativeOptions(
        FfiConverterTypeMermaidRsThemePreset.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterBoolean.read(buf),
    )

    /**
     * Worked size: with every optional null the total is the preset's size + 21 tag bytes + 1 flag
     * byte. Each present colour of n chars adds 4 + 3n, and each present double adds 8.
     */
    override fun allocationSize(value: MermaidRsNativeOptions) = (
        FfiConverterTypeMermaidRsThemePreset.allocationSize(value.themePreset) +
        FfiConverterOptionalString.allocationSize(value.fontFamily) +
        FfiConverterOptionalDouble.allocationSize(value.fontSize) +
        FfiConverterOptionalString.allocationSize(value.canvas) +
        FfiConverterOptionalString.allocationSize(value.surface) +
        FfiConverterOptionalString.allocationSize(value.surfaceAlt) +
        FfiConverterOptionalString.allocationSize(value.surfaceMuted) +
        FfiConverterOptionalString.allocationSize(value.text) +
        FfiConverterOptionalString.allocationSize(value.border) +
        FfiConverterOptionalString.allocationSize(value.line) +
        FfiConverterOptionalString.allocationSize(value.edgeLabelBackground) +
        FfiConverterOptionalString.allocationSize(value.clusterBackground) +
        FfiConverterOptionalString.allocationSize(value.clusterBorder) +
        FfiConverterOptionalString.allocationSize(value.noteBackground) +
        FfiConverterOptionalString.allocationSize(value.noteBorder) +
        FfiConverterOptionalString.allocationSize(value.actorBackground) +
        FfiConverterOptionalString.allocationSize(value.actorBorder) +
        FfiConverterOptionalString.allocationSize(value.activationBackground) +
        FfiConverterOptionalString.allocationSize(value.activationBorder) +
        FfiConverterOptionalDouble.allocationSize(value.nodeSpacing) +
        FfiConverterOptionalDouble.allocationSize(value.rankSpacing) +
        FfiConverterOptionalDouble.allocationSize(value.preferredAspectRatio) +
        FfiConverterBoolean.allocationSize(value.fastTextMetrics)
    )

    override fun write(value: MermaidRsNativeOptions, buf: ByteBuffer) {
        // The preset goes first and the flag last. A reordering here must be matched in read, in
        // allocationSize and on the native side, or every field after the change decodes wrongly.
        FfiConverterTypeMermaidRsThemePreset.write(value.themePreset, buf)
        FfiConverterOptionalString.write(value.fontFamily, buf)
        FfiConverterOptionalDouble.write(value.fontSize, buf)
        FfiConverterOptionalString.write(value.canvas, buf)
        FfiConverterOptionalString.write(value.surface, buf)
        FfiConverterOptionalString.write(value.surfaceAlt, buf)
        FfiConverterOptionalString.write(value.surfaceMuted, buf)
        FfiConverterOptionalString.write(value.text, buf)
        FfiConverterOptionalString.write(value.border, buf)
        FfiConverterOptionalString.write(value.line, buf)
        FfiConverterOptionalString.write(value.edgeLabelBackground, buf)
        FfiConverterOptionalString.write(value.clusterBackground, buf)
        FfiConverterOptionalString.write(value.clusterBorder, buf)
        FfiConverterOptionalString.write(value.noteBackground, buf)
        FfiConverterOptionalString.write(value.noteBorder, buf)
        FfiConverterOptionalString.write(value.actorBackground, buf)
        FfiConverterOptionalString.write(value.actorBorder, buf)
        FfiConverterOptionalString.write(value.activationBackground, buf)
        FfiConverterOptionalString.write(value.activationBorder, buf)
        // The three layout doubles follow the colours; MermaidRsRenderOptions' builder rejects
        // non-positive, non-finite or beyond-Float values for them.
        FfiConverterOptionalDouble.write(value.nodeSpacing, buf)
        FfiConverterOptionalDouble.write(value.rankSpacing, buf)
        FfiConverterOptionalDouble.write(value.preferredAspectRatio, buf)
        // Written as a single byte, 1 for true and 0 for false.
        FfiConverterBoolean.write(value.fastTextMetrics, buf)
    }
}
