package com.evtara.media.sdk.model.usermanagement

import kotlinx.serialization.Serializable

/**
 * magicLink has no default, so decoding fails if the field is missing.
 */
@Serializable
data class MagicLink(
    val magicLink: String
)
