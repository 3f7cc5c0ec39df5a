package com.evtara.media.sdk.model.survey

import kotlinx.serialization.Serializable

/**
 * lastPromptDateEpoch defaults to null, so JSON without it still deserializes.
 */
@Serializable
data class InAppRating(
    val lastPromptDateEpoch: Long? = null
)
