package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.widgets.Substitution
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys home, away and soccerGamePlays map to renamed properties; all three must be present.
 */
@Serializable
internal data class SubstitutionsResponse(
    @SerialName("home")
    val homeTeam: Competitor,
    @SerialName("away")
    val awayTeam: Competitor,
    @SerialName("soccerGamePlays")
    val substitutions: List<Substitution>
)
