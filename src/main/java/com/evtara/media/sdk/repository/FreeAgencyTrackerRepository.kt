package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Contract for free agency signings within one league.
 */
interface FreeAgencyTrackerRepository {
    /**
     * The league entity and its datacrunch id are both required to build the request.
     */
    fun getFreeAgency(
        league: TeamEntity.League,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenSigning>, Throwable>>
}
