/*
 * Checks that each layout setter on MermaidRsRenderOptions' builder rejects zero, negative, NaN,
 * infinite and beyond-Float values with IllegalArgumentException, and that it keeps
 * Float.MAX_VALUE exactly.
 */
package com.jetbrains.kmermaid.mermaidrs

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class MermaidRsRenderOptionsTest {
    @Test
    fun `setters reject values that are not positive, not finite or beyond a Float`() {
        val setters = listOf<(MermaidRsRenderOptions.Builder, Double) -> Unit>(
            { builder, value -> builder.nodeSpacing(value) },
            { builder, value -> builder.rankSpacing(value) },
            { builder, value -> builder.preferredAspectRatio(value) },
        )
        for (setter in setters) {
            // 1e39 is finite and positive but exceeds Float.MAX_VALUE, so it trips only the
            // Float-range check.
            for (value in listOf(0.0, -1.0, Double.NaN, Double.POSITIVE_INFINITY, 1e39)) {
                assertThrows(IllegalArgumentException::class.java) { setter(MermaidRsRenderOptions.builder(), value) }
            }
        }
        // The upper bound is inclusive: the largest Float passes through unchanged.
        val options = MermaidRsRenderOptions.builder().nodeSpacing(Float.MAX_VALUE.toDouble()).build()
        assertEquals(Float.MAX_VALUE.toDouble(), options.nodeSpacing)
    }
}
