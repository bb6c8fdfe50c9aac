/*
 * Encodes a MermanAsciiCapability as its thirteen field encodings placed one after another, and
 * decodes it back, handing each field to the converter for its type. allocationSize adds up the
 * same thirteen sizes, so a caller can size the buffer before write fills it. Read, allocationSize
 * and write must list the same fields with the same converters. If one of them differs, read
 * consumes bytes that belong to another field, and every later field decodes wrong.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

/**
 * Fields cross in constructor order; read, allocationSize and write must all keep it.
 */
object FfiConverterTypeMermanAsciiCapability : FfiConverterRustBuffer<MermanAsciiCapability> {
    /**
     * Kotlin evaluates arguments in the order written at the call site, not in parameter order, so
     * the order of these lines is the byte order; each read advances buf past its field.
     */
    override fun read(buf: ByteBuffer): MermanAsciiCapability = MermanAsciiCapability(
        diagramType = FfiConverterString.read(buf),
        displayName = FfiConverterString.read(buf),
        semanticCoverage = FfiConverterOptionalString.read(buf),
        primaryProjection = FfiConverterString.read(buf),
        structuredTextFallback = FfiConverterBoolean.read(buf),
        layoutProfiles = FfiConverterSequenceString.read(buf),
        widthProfiles = FfiConverterSequenceString.read(buf),
        encodings = FfiConverterSequenceString.read(buf),
        fallbackEncodings = FfiConverterSequenceString.read(buf),
        supportLevel = FfiConverterString.read(buf),
        supportedSemantics = FfiConverterSequenceString.read(buf),
        limits = FfiConverterSequenceString.read(buf),
        evidence = FfiConverterSequenceTypeMermanAsciiCapabilityEvidence.read(buf),
    )

    /**
     * If this size is smaller than what write produces, write overflows the buffer, so every write
     * call below needs its matching term here.
     */
    override fun allocationSize(value: MermanAsciiCapability) = (
        FfiConverterString.allocationSize(value.diagramType) +
        FfiConverterString.allocationSize(value.displayName) +
        FfiConverterOptionalString.allocationSize(value.semanticCoverage) +
        FfiConverterString.allocationSize(value.primaryProjection) +
        FfiConverterBoolean.allocationSize(value.structuredTextFallback) +
        FfiConverterSequenceString.allocationSize(value.layoutProfiles) +
        FfiConverterSequenceString.allocationSize(value.widthProfiles) +
        FfiConverterSequenceString.allocationSize(value.encodings) +
        FfiConverterSequenceString.allocationSize(value.fallbackEncodings) +
        FfiConverterString.allocationSize(value.supportLevel) +
        FfiConverterSequenceString.allocationSize(value.supportedSemantics) +
        FfiConverterSequenceString.allocationSize(value.limits) +
        FfiConverterSequenceTypeMermanAsciiCapabilityEvidence.allocationSize(value.evidence)
    )

    override fun write(value: MermanAsciiCapability, buf: ByteBuffer) {
        FfiConverterString.write(value.diagramType, buf)
        FfiConverterString.write(value.displayName, buf)
        // This is the only field here that may be null; its converter encodes absence as well as a
        // value.
        FfiConverterOptionalString.write(value.semanticCoverage, buf)
        FfiConverterString.write(value.primaryProjection, buf)
        FfiConverterBoolean.write(value.structuredTextFallback, buf)
        FfiConverterSequenceString.write(value.layoutProfiles, buf)
        FfiConverterSequenceString.write(value.widthProfiles, buf)
        FfiConverterSequenceString.write(value.encodings, buf)
        FfiConverterSequenceString.write(value.fallbackEncodings, buf)
        FfiConverterString.write(value.supportLevel, buf)
        FfiConverterSequenceString.write(value.supportedSemantics, buf)
        FfiConverterSequenceString.write(value.limits, buf)
        FfiConverterSequenceTypeMermanAsciiCapabilityEvidence.write(value.evidence, buf)
    }
}
