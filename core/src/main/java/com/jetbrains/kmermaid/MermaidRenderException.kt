package com.jetbrains.kmermaid

/**
 * A failure reported by a backend: what kind it is, which backend reported it, and the backend's
 * own details, which are also the message.
 */
public class MermaidRenderException(
    public val kind: MermaidErrorKind,
    public val backendId: String,
    public val details: String,
    cause: Throwable? = null,
) : RuntimeException(details, cause)
