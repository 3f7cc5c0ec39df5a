package com.evtara.media.sdk.model.sapi

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import kotlinx.serialization.Serializable

object SearchTeamsResponse {
    /**
     * Neither field has a default, so both keys must be present to decode.
     */
    @Serializable
    data class Team(
        val league: String,
        val teamEntity: TeamEntity.Team,
    ) : SapiSearchable
}
