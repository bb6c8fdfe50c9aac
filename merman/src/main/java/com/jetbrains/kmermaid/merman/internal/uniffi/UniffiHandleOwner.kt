package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * What the plain object classes share: each owns one native handle, hands out clones of it, and
 * frees it on destroy or when the cleaner finds the object unreachable, whichever comes first.
 */
abstract class UniffiHandleOwner internal constructor(
    protected val handle: Long,
    private val cloneHandle: (Long, UniffiRustCallStatus) -> Long,
    freeHandle: (Long, UniffiRustCallStatus) -> Unit,
) : Disposable, AutoCloseable {
    private val cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle, freeHandle))

    // The cleanable runs its action once, however often it is called.
    override fun destroy() = cleanable.clean()

    override fun close() = destroy()

    fun uniffiCloneHandle(): Long = uniffiRustCall { status -> cloneHandle(handle, status) }

    // Holds no reference to the owner, so the owner can become unreachable.
    private class UniffiCleanAction(
        private val handle: Long,
        private val freeHandle: (Long, UniffiRustCallStatus) -> Unit,
    ) : Runnable {
        override fun run() = uniffiRustCall { status -> freeHandle(handle, status) }
    }
}
