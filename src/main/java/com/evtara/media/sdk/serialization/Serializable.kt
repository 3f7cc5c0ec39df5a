package com.evtara.media.sdk.serialization

/**
 * Alias resolves to its own fully qualified name, so it adds no new type.
 */
typealias Serializable = java.io.Serializable
