/*
 * Failure categories that MermaidRenderException carries in its kind field.
 */
package com.jetbrains.kmermaid

public enum class MermaidErrorKind {
    INVALID_SOURCE,
    UNSUPPORTED_DIAGRAM,
    RENDER_FAILED,
    NATIVE_LOAD_FAILED,
}
