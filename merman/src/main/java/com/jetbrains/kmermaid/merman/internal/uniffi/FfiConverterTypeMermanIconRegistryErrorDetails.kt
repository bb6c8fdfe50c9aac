/*
 * Serializes MermanIconRegistryErrorDetails as three untagged fields in a fixed order: the kindId
 * string, then the optional packIndex, then the optional registrationName. Read, write and
 * allocationSize must keep that order and field set.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanIconRegistryErrorDetails: FfiConverterRustBuffer<MermanIconRegistryErrorDetails> {
    override fun read(buf: ByteBuffer): MermanIconRegistryErrorDetails {
        // Named arguments are evaluated in the order they appear here, which matches the order
        // write uses.
        return MermanIconRegistryErrorDetails(
            kindId = FfiConverterString.read(buf),
            packIndex = FfiConverterOptionalULong.read(buf),
            registrationName = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: MermanIconRegistryErrorDetails) = (
            FfiConverterString.allocationSize(value.`kindId`) +
            FfiConverterOptionalULong.allocationSize(value.`packIndex`) +
            FfiConverterOptionalString.allocationSize(value.`registrationName`)
    )

    override fun write(value: MermanIconRegistryErrorDetails, buf: ByteBuffer) {
            FfiConverterString.write(value.`kindId`, buf)
            FfiConverterOptionalULong.write(value.`packIndex`, buf)
            FfiConverterOptionalString.write(value.`registrationName`, buf)
    }
}
