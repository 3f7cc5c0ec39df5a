package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import kotlinx.serialization.Serializable

/**
 * The signings of a league from the legacy feed, which sends them in the next-gen shape.
 */
@Serializable
data class FreeAgencyResponse(
    val signings: List<NextGenSigning> = emptyList(),
) {
    /**
     * Returns the decoded list unchanged, since the feed already sends the next-gen shape.
     */
    fun toNextGen(): List<NextGenSigning> = signings
}
