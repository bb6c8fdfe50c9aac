/*
 * Converts a MermanResourceErrorDetails to and from a byte buffer as six fields: the cause,
 * limitId and phase strings, the actual and max unsigned longs, then the profile string. read
 * builds the object by position, so all three methods must keep these fields in the same order.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanResourceErrorDetails: FfiConverterRustBuffer<MermanResourceErrorDetails> {
  override fun read(buf: ByteBuffer): MermanResourceErrorDetails =
      MermanResourceErrorDetails(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterULong.read(buf),
      FfiConverterULong.read(buf),
      FfiConverterString.read(buf),
      )

  override fun allocationSize(value: MermanResourceErrorDetails) = (
            FfiConverterString.allocationSize(value.cause) +
            FfiConverterString.allocationSize(value.limitId) +
            FfiConverterString.allocationSize(value.phase) +
            FfiConverterULong.allocationSize(value.actual) +
            FfiConverterULong.allocationSize(value.max) +
            FfiConverterString.allocationSize(value.profile)
  )

  /**
   * The write order matches the constructor arguments in read, so each value written here reads
   * back into the same field.
   */
  override fun write(value: MermanResourceErrorDetails, buf: ByteBuffer) {
        FfiConverterString.write(value.cause, buf)
        FfiConverterString.write(value.limitId, buf)
        FfiConverterString.write(value.phase, buf)
        FfiConverterULong.write(value.actual, buf)
        FfiConverterULong.write(value.max, buf)
        FfiConverterString.write(value.profile, buf)
  }
}
