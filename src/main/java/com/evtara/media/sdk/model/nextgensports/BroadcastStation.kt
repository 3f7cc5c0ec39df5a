package com.evtara.media.sdk.model.nextgensports

import kotlinx.serialization.Serializable

/**
 * Serialized with the default property names as keys, so renaming a property changes the expected
 * JSON field.
 */
@Serializable
data class BroadcastStation(
    val callLetters: String,
    val name: String,
)
