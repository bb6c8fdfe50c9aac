/*
 * Converts a MermanRasterOutputPlan to and from a byte buffer as seven fields in a fixed order:
 * requested width and height, pixel width and height, requested and effective scale, then the
 * limited flag. read, allocationSize and write all follow that same order. Reordering any one of
 * them would shift every later field in the buffer.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMermanRasterOutputPlan: FfiConverterRustBuffer<MermanRasterOutputPlan> {
  override fun read(buf: ByteBuffer): MermanRasterOutputPlan =
      MermanRasterOutputPlan(
      FfiConverterDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterBoolean.read(buf),
      )

  /**
   * Adds up each field converter's size, covering exactly the fields that write puts into the
   * buffer.
   */
  override fun allocationSize(value: MermanRasterOutputPlan) = (
            FfiConverterDouble.allocationSize(value.requestedWidthPx) +
            FfiConverterDouble.allocationSize(value.requestedHeightPx) +
            FfiConverterUInt.allocationSize(value.widthPx) +
            FfiConverterUInt.allocationSize(value.heightPx) +
            FfiConverterDouble.allocationSize(value.requestedScale) +
            FfiConverterDouble.allocationSize(value.effectiveScale) +
            FfiConverterBoolean.allocationSize(value.limited)
  )

  override fun write(value: MermanRasterOutputPlan, buf: ByteBuffer) {
        FfiConverterDouble.write(value.requestedWidthPx, buf)
        FfiConverterDouble.write(value.requestedHeightPx, buf)
        FfiConverterUInt.write(value.widthPx, buf)
        FfiConverterUInt.write(value.heightPx, buf)
        FfiConverterDouble.write(value.requestedScale, buf)
        FfiConverterDouble.write(value.effectiveScale, buf)
        FfiConverterBoolean.write(value.limited, buf)
  }
}
