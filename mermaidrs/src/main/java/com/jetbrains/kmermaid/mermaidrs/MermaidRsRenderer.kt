/*
 * Exposes the native mermaid-rs backend through the shared MermaidRenderer interface, filling any
 * missing option set with defaults before delegating to NativeMermaidRs.render. A read-write lock
 * guards the closed flag. Renders take the read lock and may run in parallel, while close takes
 * the write lock, so it waits for in-flight renders and every later render fails with
 * IllegalStateException.
 */
package com.jetbrains.kmermaid.mermaidrs

import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidRenderer
import com.jetbrains.kmermaid.mermaidrs.internal.NativeMermaidRs
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Desktop renderer backed by the native mermaid-rs backend.
 */
public class MermaidRsRenderer private constructor() : MermaidRenderer {
    private val lifecycle: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private var closed: Boolean = false

    override fun renderSvg(source: String): String =
        renderSvg(source, MermaidRenderOptions.defaults(), MermaidRsRenderOptions.defaults())

    override fun renderSvg(source: String, options: MermaidRenderOptions): String =
        renderSvg(source, options, MermaidRsRenderOptions.defaults())

    public fun renderSvg(
        source: String,
        options: MermaidRenderOptions,
        mermaidRsOptions: MermaidRsRenderOptions,
    ): String {
        lifecycle.read {
            check(!closed) { "MermaidRsRenderer is closed" }
            return NativeMermaidRs.render(source, options, mermaidRsOptions)
        }
    }

    override fun close() {
        lifecycle.write {
            closed = true
        }
    }

    public companion object {
        @JvmStatic
        public fun create(): MermaidRsRenderer {
            // Loads and validates the native library before construction, so a load failure
            // surfaces here as MermaidRenderException.
            NativeMermaidRs.ensureLoaded()
            return MermaidRsRenderer()
        }
    }
}
