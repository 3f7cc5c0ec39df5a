package com.evtara.media.sdk.usecase.viewdata

import kotlinx.serialization.Serializable

/**
 * Serializable with no defaults, so both index and collection must be present when decoding.
 */
@Serializable
data class PersonalizationConfiguration(
    val index: Int,
    val collection: String
)
