/*
 * Converts a MermanResourceLimitOverride to and from a byte buffer as its id, encoded by the enum
 * converter, followed by an unsigned long value.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanResourceLimitOverride: FfiConverterRustBuffer<MermanResourceLimitOverride> {
  override fun read(buf: ByteBuffer): MermanResourceLimitOverride =
      MermanResourceLimitOverride(
      FfiConverterTypeMermanResourceOverrideId.read(buf),
      FfiConverterULong.read(buf),
      )

  override fun allocationSize(value: MermanResourceLimitOverride) = (
            FfiConverterTypeMermanResourceOverrideId.allocationSize(value.id) +
            FfiConverterULong.allocationSize(value.value)
  )

  /**
   * The id is written first because read decodes it before the value, and swapping these lines
   * would break that pairing.
   */
  override fun write(value: MermanResourceLimitOverride, buf: ByteBuffer) {
        FfiConverterTypeMermanResourceOverrideId.write(value.id, buf)
        FfiConverterULong.write(value.value, buf)
  }
}
