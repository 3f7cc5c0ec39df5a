package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import kotlinx.serialization.Serializable

@Serializable
data class LeaguePlayerBiosResponse(
    val competitor: Competitor,
    val playerBios: List<PlayerBioResponse>
) {
    /**
     * Competitor passes through unchanged; each bio is converted in its original order.
     */
    fun toNextGen() = NextGenLeaguePlayerBiosResponse(
        competitor,
        playerBios.map { it.toNextGen() }
    )
}

/**
 * Keeps list order and size; an empty list gives an empty list.
 */
fun List<LeaguePlayerBiosResponse>.toNextGen() = map { it.toNextGen() }
