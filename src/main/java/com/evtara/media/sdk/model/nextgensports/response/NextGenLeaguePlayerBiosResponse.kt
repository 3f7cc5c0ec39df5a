package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class NextGenLeaguePlayerBiosResponse(
    val competitor: Competitor,
    val players: List<NextGenPlayerBioResponse>,
)
