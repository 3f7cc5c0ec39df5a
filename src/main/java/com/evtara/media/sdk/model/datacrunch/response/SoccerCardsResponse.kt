package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys home, away and soccerGamePlays are renamed here; none has a default, so each is
 * required.
 */
@Serializable
data class SoccerCardsResponse(
    @SerialName("home") val homeTeam: Competitor,
    @SerialName("away") val awayTeam: Competitor,
    @SerialName("soccerGamePlays") val cards: List<SoccerCard>
)
