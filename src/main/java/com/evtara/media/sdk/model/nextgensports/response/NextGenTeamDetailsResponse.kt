package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * A team's details from the next-gen feed: the team itself and its season stats, each with the
 * team's rank in the league.
 */
@Serializable
data class NextGenTeamDetailsResponse(
    val id: String? = null,
    val competitor: Competitor,
    val stats: List<Stat>? = null,
) {
    /**
     * One season stat; name is the stat's identifier, matched against the league's featured stats
     * (the id when the feed gives no name).
     */
    @Serializable
    data class Stat(
        val index: Int = 0,
        val id: String? = null,
        val value: String? = null,
        val ranking: String? = null,
        val statName: LocalizeText? = null,
        val shortName: LocalizeText? = null,
        val name: String = id.orEmpty(),
    )
}
