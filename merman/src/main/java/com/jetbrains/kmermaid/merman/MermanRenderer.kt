package com.jetbrains.kmermaid.merman

import com.jetbrains.kmermaid.MermaidErrorKind
import com.jetbrains.kmermaid.MermaidRenderException
import com.jetbrains.kmermaid.MermaidRenderOptions
import com.jetbrains.kmermaid.MermaidRenderer
import com.jetbrains.kmermaid.merman.internal.NativeMerman
import com.jetbrains.kmermaid.merman.internal.mermanCall
import com.jetbrains.kmermaid.merman.internal.toMermanOptionsJson

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Merman renderer backend that owns one native engine.
 *
 * Each renderer owns one native engine in the shared Merman runtime. Renders
 * share a read lock; [close] acquires exclusive access, waits for active renders,
 * prevents queued renders from using a disposed engine, and then closes the engine.
 *
 * @constructor is not public; instances are created through [create].
 *
 * [LinkageError]s thrown by the generated UniFFI bindings are wrapped as
 * [MermaidErrorKind.NATIVE_LOAD_FAILED]; Merman binding failures are wrapped as
 * [MermaidErrorKind.INVALID_SOURCE], [MermaidErrorKind.UNSUPPORTED_DIAGRAM] or
 * [MermaidErrorKind.RENDER_FAILED].
 */
public class MermanRenderer private constructor() : MermaidRenderer {
    /**
     * The engine is created with the renderer, so create() throws MermaidRenderException when the
     * native library cannot be loaded or validated.
     */
    private val engine = NativeMerman.newEngine()
    private val lifecycle = ReentrantReadWriteLock()
    /**
     * Read only under the read lock and written only under the write lock.
     */
    private var closed = false

    /**
     * Renders [source] as SVG with default shared and merman-specific options.
     *
     * @param source Mermaid source text.
     * @return SVG text.
     * @throws MermaidRenderException for Mermaid, Merman, or native-loading failures.
     */
    override fun renderSvg(source: String): String =
        renderSvg(source, MermaidRenderOptions.defaults(), MermanRenderOptions.defaults())

    /**
     * Renders [source] as SVG using shared [options] and merman defaults.
     *
     * @throws MermaidRenderException for Mermaid, Merman, or native-loading failures.
     */
    override fun renderSvg(source: String, options: MermaidRenderOptions): String =
        renderSvg(source, options, MermanRenderOptions.defaults())

    /** Renders [source] as SVG using shared and merman-specific [mermanOptions]. */
    public fun renderSvg(
        source: String,
        options: MermaidRenderOptions,
        mermanOptions: MermanRenderOptions,
    ): String = lifecycle.read {
        // Checked while holding the read lock. close() needs the write lock, so it cannot dispose
        // the engine while a render that passed this check is still running.
        check(!closed) { "MermanRenderer is closed" }
        mermanCall {
            engine.renderSvg(
                source = source,
                optionsJson = toMermanOptionsJson(options, mermanOptions),
            )
        }
    }

    /**
     * Closes the native engine and releases its generated handle. Repeated invocations
     * are safe. Closure waits for active renders and rejects queued renders.
     *
     * @throws MermaidRenderException for Merman or native-loading failures.
     */
    override fun close() {
        // The write lock waits for all active renders. Renders queued behind it then see closed =
        // true and fail here with IllegalStateException instead of using a disposed engine.
        lifecycle.write {
            if (!closed) {
                // Set before closing the engine, so the renderer stays closed even if closeEngine
                // throws.
                closed = true
                try {
                    mermanCall { engine.closeEngine() }
                } finally {
                    // Runs even when closeEngine fails, so the handle is always released; the
                    // closeEngine failure still propagates.
                    engine.close()
                }
            }
        }
    }

    public companion object {
        /** Creates a merman renderer backend using a native engine. */
        @JvmStatic
        public fun create(): MermanRenderer = MermanRenderer()
    }
}
