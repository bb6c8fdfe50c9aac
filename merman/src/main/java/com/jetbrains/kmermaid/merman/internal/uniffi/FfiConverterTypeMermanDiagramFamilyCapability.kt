/*
 * Converts MermanDiagramFamilyCapability to and from a UniFFI RustBuffer. Its fields are two
 * required Strings, two optional Strings, six Booleans and a final optional String. read,
 * allocationSize and write walk these fields in one shared order: write appends at the buffer's
 * position and read consumes from it, so the three must be edited together.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermanDiagramFamilyCapability: FfiConverterRustBuffer<MermanDiagramFamilyCapability> {
    override fun read(buf: ByteBuffer): MermanDiagramFamilyCapability {
        // The six Boolean reads map by position to hasDetector, hasSemanticParser,
        // hasEditorParser, hasCombinedParser, hasRenderParser and hasHeader. They share a type, so
        // reordering them would quietly change which capability each flag reports.
        return MermanDiagramFamilyCapability(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Each Boolean adds a fixed size, so only the String and optional fields make the total differ
     * from one capability value to another.
     */
    override fun allocationSize(value: MermanDiagramFamilyCapability) = (
            FfiConverterString.allocationSize(value.`diagramType`) +
            FfiConverterString.allocationSize(value.`logicalFamilyKind`) +
            FfiConverterOptionalString.allocationSize(value.`metadataId`) +
            FfiConverterOptionalString.allocationSize(value.`renderModelKind`) +
            FfiConverterBoolean.allocationSize(value.`hasDetector`) +
            FfiConverterBoolean.allocationSize(value.`hasSemanticParser`) +
            FfiConverterBoolean.allocationSize(value.`hasEditorParser`) +
            FfiConverterBoolean.allocationSize(value.`hasCombinedParser`) +
            FfiConverterBoolean.allocationSize(value.`hasRenderParser`) +
            FfiConverterBoolean.allocationSize(value.`hasHeader`) +
            FfiConverterOptionalString.allocationSize(value.`configNamespace`)
    )

    override fun write(value: MermanDiagramFamilyCapability, buf: ByteBuffer) {
            FfiConverterString.write(value.`diagramType`, buf)
            FfiConverterString.write(value.`logicalFamilyKind`, buf)
            FfiConverterOptionalString.write(value.`metadataId`, buf)
            FfiConverterOptionalString.write(value.`renderModelKind`, buf)
            FfiConverterBoolean.write(value.`hasDetector`, buf)
            FfiConverterBoolean.write(value.`hasSemanticParser`, buf)
            FfiConverterBoolean.write(value.`hasEditorParser`, buf)
            FfiConverterBoolean.write(value.`hasCombinedParser`, buf)
            FfiConverterBoolean.write(value.`hasRenderParser`, buf)
            FfiConverterBoolean.write(value.`hasHeader`, buf)
            // configNamespace comes last in every method. Adding a field after it needs matching
            // changes in read, in allocationSize and on the native side.
            FfiConverterOptionalString.write(value.`configNamespace`, buf)
    }
}
