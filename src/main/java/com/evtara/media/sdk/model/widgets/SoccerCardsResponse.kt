package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cards shown in a soccer match, with the competing teams.
 *
 * @property homeTeam The home team.
 * @property awayTeam The away team.
 * @property cards List of cards shown in the match.
 */
@Serializable
data class SoccerCardsResponse(
    @SerialName("home") val homeTeam: Competitor,
    @SerialName("away") val awayTeam: Competitor,
    @SerialName("soccerGamePlays") val cards: List<SoccerCard>
)
