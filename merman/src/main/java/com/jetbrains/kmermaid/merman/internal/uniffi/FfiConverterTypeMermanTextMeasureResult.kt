/*
 * Converts a text measurement result to and from bytes in a ByteBuffer by handing each of its
 * eight fields to the converter for that field's type. read, allocationSize and write visit the
 * fields in one shared order, and that order is the byte layout, so all three have to change
 * together.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextMeasureResult: FfiConverterRustBuffer<MermanTextMeasureResult> {
  override fun read(buf: ByteBuffer): MermanTextMeasureResult {
    // Arguments are positional: the three plain doubles are width, height and length in that
    // order. Swapping two of them in read or in write would still decode, but into the wrong
    // fields.
    return MermanTextMeasureResult(
      FfiConverterTypeMermanTextMeasurementResultKind.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterULong.read(buf),
      FfiConverterOptionalDouble.read(buf),
      FfiConverterOptionalDouble.read(buf),
      FfiConverterOptionalDouble.read(buf),
      )
  }

  override fun allocationSize(value: MermanTextMeasureResult): ULong = (
            FfiConverterTypeMermanTextMeasurementResultKind.allocationSize(value.`resultKind`) +
            FfiConverterDouble.allocationSize(value.`width`) +
            FfiConverterDouble.allocationSize(value.`height`) +
            FfiConverterDouble.allocationSize(value.`length`) +
            FfiConverterULong.allocationSize(value.`lineCount`) +
            FfiConverterOptionalDouble.allocationSize(value.`bboxLeft`) +
            FfiConverterOptionalDouble.allocationSize(value.`bboxRight`) +
            FfiConverterOptionalDouble.allocationSize(value.`rawWidth`)
  )

  /**
   * This must mirror the order read uses. lineCount goes through the unsigned long converter, not
   * the double one, between length and bboxLeft.
   */
  override fun write(value: MermanTextMeasureResult, buf: ByteBuffer) {
    FfiConverterTypeMermanTextMeasurementResultKind.write(value.`resultKind`, buf)
    FfiConverterDouble.write(value.`width`, buf)
    FfiConverterDouble.write(value.`height`, buf)
    FfiConverterDouble.write(value.`length`, buf)
    FfiConverterULong.write(value.`lineCount`, buf)
    FfiConverterOptionalDouble.write(value.`bboxLeft`, buf)
    FfiConverterOptionalDouble.write(value.`bboxRight`, buf)
    FfiConverterOptionalDouble.write(value.`rawWidth`, buf)
  }
}
