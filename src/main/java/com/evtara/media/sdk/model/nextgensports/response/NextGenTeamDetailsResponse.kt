package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * A team's details from the next-gen feed: the team itself and its season stats, each with the
 * team's rank in the league.
 */
@Serializable
data class NextGenTeamDetailsResponse(
    val competitor: Competitor,
    val stats: List<Stat>? = null,
) {
    @Serializable
    data class Stat(
        val name: String,
        val value: String? = null,
        val ranking: String? = null,
    )
}
