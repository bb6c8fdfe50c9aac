package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Object-safe trait for read-only frozen icon-pack registries.
 *
 * Safety invariants:
 * - [len] must return an exact count that fits in `usize`.
 * - [len] and [isEmpty] must match the registrations exposed through validated snapshots.
 */
public interface MermanIconRegistryInterface {
    
    /**
     * Return the frozen registration count.
     */
    fun `len`(): kotlin.ULong
    
    /**
     * Return whether this registry has no registrations.
     */
    fun `isEmpty`(): kotlin.Boolean
    
    /**
     * An interface has no static members, so this empty companion is its only type-level scope for
     * extension functions. Removing it breaks those extensions.
     */
    companion object
}
