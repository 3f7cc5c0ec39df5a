package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.Serializable

/**
 * Decoding fails when "value" is missing or null, since it has no default.
 */
@Serializable
data class NextGenStatValue(
    val value: String
)
