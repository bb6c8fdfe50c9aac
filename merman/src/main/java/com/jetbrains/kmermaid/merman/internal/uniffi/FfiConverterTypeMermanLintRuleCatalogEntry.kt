/*
 * Serializes MermanLintRuleCatalogEntry records field by field into and out of a ByteBuffer. The
 * eleven fields are six strings, two string lists and three booleans. No field carries a tag or
 * name in the buffer, so read, write and allocationSize must walk them in the same order.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanLintRuleCatalogEntry: FfiConverterRustBuffer<MermanLintRuleCatalogEntry> {
    override fun read(buf: ByteBuffer): MermanLintRuleCatalogEntry {
        // Fields are read in the order write emits them, because named arguments are evaluated in
        // source order. Severity, category, profile and origin arrive as plain strings with no
        // check here.
        return MermanLintRuleCatalogEntry(
            id = FfiConverterString.read(buf),
            description = FfiConverterString.read(buf),
            evidence = FfiConverterSequenceString.read(buf),
            defaultSeverity = FfiConverterString.read(buf),
            category = FfiConverterString.read(buf),
            tags = FfiConverterSequenceString.read(buf),
            defaultEnabled = FfiConverterBoolean.read(buf),
            defaultProfile = FfiConverterString.read(buf),
            origin = FfiConverterString.read(buf),
            configurable = FfiConverterBoolean.read(buf),
            fixable = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The total is the sum of each field's size as its converter reports it, so it must cover
     * exactly what write emits. A field added to write must be added here too.
     */
    override fun allocationSize(value: MermanLintRuleCatalogEntry) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`description`) +
            FfiConverterSequenceString.allocationSize(value.`evidence`) +
            FfiConverterString.allocationSize(value.`defaultSeverity`) +
            FfiConverterString.allocationSize(value.`category`) +
            FfiConverterSequenceString.allocationSize(value.`tags`) +
            FfiConverterBoolean.allocationSize(value.`defaultEnabled`) +
            FfiConverterString.allocationSize(value.`defaultProfile`) +
            FfiConverterString.allocationSize(value.`origin`) +
            FfiConverterBoolean.allocationSize(value.`configurable`) +
            FfiConverterBoolean.allocationSize(value.`fixable`)
    )

    override fun write(value: MermanLintRuleCatalogEntry, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`description`, buf)
            FfiConverterSequenceString.write(value.`evidence`, buf)
            FfiConverterString.write(value.`defaultSeverity`, buf)
            FfiConverterString.write(value.`category`, buf)
            FfiConverterSequenceString.write(value.`tags`, buf)
            // The booleans sit at positions seven, ten and eleven rather than together. Swapping
            // two of them here would still type-check, but read would then assign the values to
            // the wrong fields.
            FfiConverterBoolean.write(value.`defaultEnabled`, buf)
            FfiConverterString.write(value.`defaultProfile`, buf)
            FfiConverterString.write(value.`origin`, buf)
            FfiConverterBoolean.write(value.`configurable`, buf)
            FfiConverterBoolean.write(value.`fixable`, buf)
    }
}
