package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse
import com.evtara.media.sdk.model.nextgensports.standing.NextGenStanding
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Both lookups take a caller-built relative url that is resolved against the next-gen stats host.
 */
interface NextGenStandingsRepository {
    fun getStandings(url: String): Flow<DataState<NextGenStanding, Throwable>>
    /**
     * The league and sport narrow the list, so they form part of the cache key along with the url.
     */
    fun getStandingsPlayerList(url: String, leagueDatacrunchId: String, sportType: Sport): Flow<DataState<PlayerListResponse, Throwable>>
}
