package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Each method returns a flow of DataState, so callers observe pending, data and error states
 * rather than a single result.
 */
interface NextGenLeagueRepository {
    fun fetchLeagueLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<NextGenLeagueLeadersResponse, Throwable>>

    /**
     * Unlike fetchLeagueLeaders, this method takes no url.
     */
    fun fetchPlayerBios(
        sportType: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenLeaguePlayerBiosResponse>, Throwable>>
}
