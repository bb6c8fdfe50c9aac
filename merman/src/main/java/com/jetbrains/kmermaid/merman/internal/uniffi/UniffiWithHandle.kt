package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Selects the constructor that takes ownership of a native handle.
 */
public object UniffiWithHandle

/**
 * Selects the constructor of a fake object that has no native handle.
 */
public object NoHandle
