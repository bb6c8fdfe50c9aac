package com.jetbrains.kmermaid.merman.internal.uniffi

/**
 * Shared details for Merman icon-registry errors.
 */
data class MermanIconRegistryErrorDetails (
    /**
     * Stable icon-kind id related to the error.
     */
    val kindId: kotlin.String, 
    /**
     * Snapshot pack shard index related to the error, when one applies.
     */
    val packIndex: kotlin.ULong?, 
    /**
     * Pack-local registration name related to the error, when one applies.
     */
    val registrationName: kotlin.String?
) {
    /**
     * The empty companion gives `MermanIconRegistryErrorDetails.Companion` as a target for
     * extensions. Deleting it breaks any extension declared on it.
     */
    companion object
}
