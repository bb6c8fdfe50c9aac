/*
 * Encodes MermaidRsNativeInfo to and from a byte buffer field by field: abiVersion as a four-byte
 * unsigned int, then rendererRevision as a string. read, write and allocationSize must keep this
 * same order.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermaidRsNativeInfo : FfiConverterRustBuffer<MermaidRsNativeInfo> {
    override fun read(buf: ByteBuffer): MermaidRsNativeInfo = MermaidRsNativeInfo(
            FfiConverterUInt.read(buf),
            FfiConverterString.read(buf),
            )

    override fun allocationSize(value: MermaidRsNativeInfo) = (
            FfiConverterUInt.allocationSize(value.abiVersion) +
                    FfiConverterString.allocationSize(value.rendererRevision)
            )

    override fun write(value: MermaidRsNativeInfo, buf: ByteBuffer) {
        FfiConverterUInt.write(value.abiVersion, buf)
        FfiConverterString.write(value.rendererRevision, buf)
    }
}
