/*
 * Converts MermanAsciiOutputPlan to and from the byte layout of a UniFFI RustBuffer so it can
 * cross the native boundary. read rebuilds the value by pulling each of its eighteen fields from
 * the buffer with that field's own converter. write pushes the same fields in the same sequence.
 * allocationSize adds up the per-field sizes so the buffer can be sized before write runs. The
 * methods share no state and are bound only by one field order, which the native side must use as
 * well.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermanAsciiOutputPlan: FfiConverterRustBuffer<MermanAsciiOutputPlan> {
    override fun read(buf: ByteBuffer): MermanAsciiOutputPlan {
        // Arguments are positional, so each read has to line up with the constructor parameter at
        // the same position. Swapping two reads of the same type, such as two Strings or two
        // ULongs, would still compile but would fill the wrong fields.
        return MermanAsciiOutputPlan(
            FfiConverterUShort.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total is a plain sum with no padding. Strings and optional fields are sized from the
     * value itself, so the result varies from one plan to another.
     */
    override fun allocationSize(value: MermanAsciiOutputPlan) = (
            FfiConverterUShort.allocationSize(value.`schemaVersion`) +
            FfiConverterString.allocationSize(value.`family`) +
            FfiConverterString.allocationSize(value.`projection`) +
            FfiConverterString.allocationSize(value.`encoding`) +
            FfiConverterULong.allocationSize(value.`primaryWidth`) +
            FfiConverterULong.allocationSize(value.`primaryHeight`) +
            FfiConverterULong.allocationSize(value.`emittedWidth`) +
            FfiConverterULong.allocationSize(value.`emittedHeight`) +
            FfiConverterString.allocationSize(value.`widthProfile`) +
            FfiConverterString.allocationSize(value.`layoutProfile`) +
            FfiConverterOptionalULong.allocationSize(value.`requestedMaxWidth`) +
            FfiConverterBoolean.allocationSize(value.`overflowed`) +
            FfiConverterString.allocationSize(value.`outcome`) +
            FfiConverterString.allocationSize(value.`fallbackCapability`) +
            FfiConverterBoolean.allocationSize(value.`fallbackAttempted`) +
            FfiConverterOptionalString.allocationSize(value.`fallbackReason`) +
            FfiConverterBoolean.allocationSize(value.`trimmed`) +
            FfiConverterString.allocationSize(value.`lossiness`)
    )

    /**
     * Each write advances the buffer's position, so the fields land back to back in the wire order
     * that read expects.
     */
    override fun write(value: MermanAsciiOutputPlan, buf: ByteBuffer) {
            FfiConverterUShort.write(value.`schemaVersion`, buf)
            FfiConverterString.write(value.`family`, buf)
            FfiConverterString.write(value.`projection`, buf)
            FfiConverterString.write(value.`encoding`, buf)
            FfiConverterULong.write(value.`primaryWidth`, buf)
            FfiConverterULong.write(value.`primaryHeight`, buf)
            FfiConverterULong.write(value.`emittedWidth`, buf)
            FfiConverterULong.write(value.`emittedHeight`, buf)
            FfiConverterString.write(value.`widthProfile`, buf)
            FfiConverterString.write(value.`layoutProfile`, buf)
            // requestedMaxWidth may be null. The optional converter records whether a value is
            // present, so the matching read gives null back.
            FfiConverterOptionalULong.write(value.`requestedMaxWidth`, buf)
            FfiConverterBoolean.write(value.`overflowed`, buf)
            FfiConverterString.write(value.`outcome`, buf)
            FfiConverterString.write(value.`fallbackCapability`, buf)
            FfiConverterBoolean.write(value.`fallbackAttempted`, buf)
            FfiConverterOptionalString.write(value.`fallbackReason`, buf)
            FfiConverterBoolean.write(value.`trimmed`, buf)
            FfiConverterString.write(value.`lossiness`, buf)
    }
}
