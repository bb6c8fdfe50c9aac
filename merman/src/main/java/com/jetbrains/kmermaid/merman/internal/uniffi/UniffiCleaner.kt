/*
 * Puts one interface over two cleaners, java.lang.ref.Cleaner and JNA's own. Each adapter wraps
 * the library's cleanable, so that Cleanable.clean calls through to it.
 */
package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Runs a clean-up task once its value becomes unreachable, or earlier through Cleanable.clean.
 */
public interface UniffiCleaner {
    public fun interface Cleanable {
        public fun clean()
    }

    public fun register(value: Any, cleanUpTask: Runnable): Cleanable

    public companion object
}

internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * Cleaner.create starts a new daemon thread, so every JavaLangRefCleaner instance has a thread
     * of its own.
     */
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        cleaner.register(value, cleanUpTask).let { UniffiCleaner.Cleanable(it::clean) }
}

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        cleaner.register(value, cleanUpTask).let { UniffiCleaner.Cleanable(it::clean) }
}
