package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.Serializable

/**
 * Season has no default, so JSON without "season" fails to decode.
 */
@Serializable
data class DraftResponse(
    val season: Int,
)
