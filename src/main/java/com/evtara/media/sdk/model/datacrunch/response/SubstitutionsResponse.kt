package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.widgets.Substitution
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys differ from property names; all three are required since none has a default.
 */
@Serializable
data class SubstitutionsResponse(
    @SerialName("home") val homeTeam: Competitor,
    @SerialName("away") val awayTeam: Competitor,
    @SerialName("soccerGamePlays") val substitutions: List<Substitution>
)
