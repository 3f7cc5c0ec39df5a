package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.Serializable

/**
 * Serialized names differ from constant names, so renaming a constant is safe but changing a
 * SerialName alters the wire format.
 */
@Serializable
enum class ItemContentType {
    @kotlinx.serialization.SerialName("unknown")
    UNKNOWN,

    @kotlinx.serialization.SerialName("TSNP")
    TSNPLUS,

    @kotlinx.serialization.SerialName("Article")
    ARTICLE,

    @kotlinx.serialization.SerialName("Live")
    LIVE,
}
