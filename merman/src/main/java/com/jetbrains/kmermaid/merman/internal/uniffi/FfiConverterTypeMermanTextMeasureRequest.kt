/*
 * Converts a text measurement request to and from bytes in a ByteBuffer, one field at a time, by
 * handing each field to the converter for its type. read, allocationSize and write all walk the
 * same fourteen fields in the same order, and that shared order is the byte layout. If the field
 * list changes in one of the three but not the other two, later reads land on the wrong bytes.
 * allocationSize adds up the per-field sizes so a buffer can be sized before write fills it.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanTextMeasureRequest: FfiConverterRustBuffer<MermanTextMeasureRequest> {
  override fun read(buf: ByteBuffer): MermanTextMeasureRequest {
    // Arguments are positional, so this order must match both the constructor's parameters and the
    // order write uses. Neighbouring fields of the same type, such as lineHeight, letterSpacing
    // and wordSpacing, would decode without any error if swapped, but into the wrong properties.
    return MermanTextMeasureRequest(
      FfiConverterTypeMermanTextMeasurementOperation.read(buf),
      FfiConverterTypeMermanTextMeasurementPhase.read(buf),
      FfiConverterString.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterOptionalDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterTypeMermanTextWrapMode.read(buf),
      FfiConverterTypeMermanTextDirection.read(buf),
      FfiConverterTypeMermanTextWhiteSpace.read(buf),
      )
  }

  /**
   * Strings and optional fields are sized by their converters from the actual value, so the total
   * is computed for each request rather than being a constant.
   */
  override fun allocationSize(value: MermanTextMeasureRequest): ULong = (
            FfiConverterTypeMermanTextMeasurementOperation.allocationSize(value.`operation`) +
            FfiConverterTypeMermanTextMeasurementPhase.allocationSize(value.`phase`) +
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterOptionalString.allocationSize(value.`fontFamily`) +
            FfiConverterDouble.allocationSize(value.`fontSize`) +
            FfiConverterOptionalString.allocationSize(value.`fontWeight`) +
            FfiConverterString.allocationSize(value.`fontStyle`) +
            FfiConverterOptionalDouble.allocationSize(value.`maxWidth`) +
            FfiConverterDouble.allocationSize(value.`lineHeight`) +
            FfiConverterDouble.allocationSize(value.`letterSpacing`) +
            FfiConverterDouble.allocationSize(value.`wordSpacing`) +
            FfiConverterTypeMermanTextWrapMode.allocationSize(value.`wrapMode`) +
            FfiConverterTypeMermanTextDirection.allocationSize(value.`direction`) +
            FfiConverterTypeMermanTextWhiteSpace.allocationSize(value.`whiteSpace`)
  )

  /**
   * Fields go out in exactly the order read takes them back, and the buffer needs room for
   * allocationSize(value) bytes.
   */
  override fun write(value: MermanTextMeasureRequest, buf: ByteBuffer) {
    FfiConverterTypeMermanTextMeasurementOperation.write(value.`operation`, buf)
    FfiConverterTypeMermanTextMeasurementPhase.write(value.`phase`, buf)
    FfiConverterString.write(value.`text`, buf)
    FfiConverterOptionalString.write(value.`fontFamily`, buf)
    FfiConverterDouble.write(value.`fontSize`, buf)
    FfiConverterOptionalString.write(value.`fontWeight`, buf)
    FfiConverterString.write(value.`fontStyle`, buf)
    FfiConverterOptionalDouble.write(value.`maxWidth`, buf)
    FfiConverterDouble.write(value.`lineHeight`, buf)
    FfiConverterDouble.write(value.`letterSpacing`, buf)
    FfiConverterDouble.write(value.`wordSpacing`, buf)
    FfiConverterTypeMermanTextWrapMode.write(value.`wrapMode`, buf)
    FfiConverterTypeMermanTextDirection.write(value.`direction`, buf)
    FfiConverterTypeMermanTextWhiteSpace.write(value.`whiteSpace`, buf)
  }
}
