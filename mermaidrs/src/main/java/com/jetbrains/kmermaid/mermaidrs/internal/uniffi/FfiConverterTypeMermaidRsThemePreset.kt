/*
 * Encodes MermaidRsThemePreset as a four-byte int equal to its ordinal plus one, so the first
 * entry is sent as 1.
 */
package com.jetbrains.kmermaid.mermaidrs.internal.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeMermaidRsThemePreset : FfiConverterRustBuffer<MermaidRsThemePreset> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 0 gives index -1, which lands in the catch below.
        MermaidRsThemePreset.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MermaidRsThemePreset) = 4UL

    override fun write(value: MermaidRsThemePreset, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
