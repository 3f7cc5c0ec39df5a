package com.evtara.media.sdk.model.sapi

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import kotlinx.serialization.Serializable

object SearchLeaguesResponse {

    /**
     * Wraps TeamEntity.League so leagues can be used as SearchResponse results, which require
     * SapiSearchable.
     */
    @Serializable
    data class League(val leagueEntity: TeamEntity.League): SapiSearchable
}
