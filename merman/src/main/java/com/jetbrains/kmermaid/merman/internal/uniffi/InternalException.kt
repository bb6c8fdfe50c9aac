package com.jetbrains.kmermaid.merman.internal.uniffi

// This is used to pass an error message as a String back from rust when something very unexpected
// has happened.  See `uniffiCheckCallStatus`

// Raised when the Rust code catches `panic`s from Rust code.
@Suppress("SpellCheckingInspection")
internal class InternalException(message: String) : kotlin.Exception(message)
