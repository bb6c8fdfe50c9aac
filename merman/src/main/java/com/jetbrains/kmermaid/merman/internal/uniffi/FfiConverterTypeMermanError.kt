/*
 * Serializes MermanException to and from a byte buffer as a tagged variant: a 4-byte tag, then the
 * variant's fields in a fixed order. Binding is the only variant handled, and its tag is 1. Each
 * field's converter reads and writes by position. For that reason read, write and allocationSize
 * must list the same nine fields in the same order, and the size must match what write emits.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanError : FfiConverterRustBuffer<MermanException> {
    override fun read(buf: ByteBuffer): MermanException {
        // The tag is read first. Any value other than 1 throws RuntimeException, so an unknown tag
        // stops decoding before any field is read.
        return when(buf.getInt()) {
            // Arguments are evaluated left to right, so each converter reads its field straight
            // after the previous one. Reordering them would shift every later field.
            1 -> MermanException.Binding(FfiConverterInt.read(buf), FfiConverterString.read(buf), FfiConverterTypeMermanErrorKind.read(buf), FfiConverterOptionalString.read(buf), FfiConverterOptionalTypeMermanResourceErrorDetails.read(buf), FfiConverterOptionalTypeMermanDiagnosticErrorDetails.read(buf), FfiConverterOptionalTypeMermanIconRegistryErrorDetails.read(buf), FfiConverterOptionalTypeMermanCancelledDetails.read(buf), FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: MermanException): ULong {
        // The size is 4 bytes for the tag plus each field's size as its own converter reports it.
        return when(value) {
            is MermanException.Binding -> (
                // Size of the Int value
                4UL +
                FfiConverterInt.allocationSize(value.`code`) +
                FfiConverterString.allocationSize(value.`codeName`) +
                FfiConverterTypeMermanErrorKind.allocationSize(value.`kind`) +
                FfiConverterOptionalString.allocationSize(value.`capabilityId`) +
                FfiConverterOptionalTypeMermanResourceErrorDetails.allocationSize(value.`resource`) +
                FfiConverterOptionalTypeMermanDiagnosticErrorDetails.allocationSize(value.`diagnostic`) +
                FfiConverterOptionalTypeMermanIconRegistryErrorDetails.allocationSize(value.`iconRegistry`) +
                FfiConverterOptionalTypeMermanCancelledDetails.allocationSize(value.`cancellation`) +
                FfiConverterString.allocationSize(value.`details`)
            )
        }
    }

    override fun write(value: MermanException, buf: ByteBuffer) {
        when(value) {
            is MermanException.Binding -> {
                // This tag must match the case that read accepts.
                buf.putInt(1)
                FfiConverterInt.write(value.`code`, buf)
                FfiConverterString.write(value.`codeName`, buf)
                FfiConverterTypeMermanErrorKind.write(value.`kind`, buf)
                FfiConverterOptionalString.write(value.`capabilityId`, buf)
                FfiConverterOptionalTypeMermanResourceErrorDetails.write(value.`resource`, buf)
                FfiConverterOptionalTypeMermanDiagnosticErrorDetails.write(value.`diagnostic`, buf)
                FfiConverterOptionalTypeMermanIconRegistryErrorDetails.write(value.`iconRegistry`, buf)
                FfiConverterOptionalTypeMermanCancelledDetails.write(value.`cancellation`, buf)
                FfiConverterString.write(value.`details`, buf)
                Unit
            }
        }
    }


}
