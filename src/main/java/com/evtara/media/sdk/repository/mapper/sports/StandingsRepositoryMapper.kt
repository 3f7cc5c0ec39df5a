package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface StandingsRepositoryMapper {
    /**
     * isNextGen chooses which backend serves the request. Both return the same Standings list
     * type.
     */
    fun getStandings(url: String, isNextGen: Boolean): Publisher<DataState<List<Standings>, Throwable>>
    /**
     * Player lists have no isNextGen switch.
     */
    fun getStandingsPlayerList(
        url: String,
        leagueDatacrunchId: String,
        sportType: Sport,
    ): Publisher<DataState<PlayerListResponse, Throwable>>
    fun getStandingsCupGroup(url: String): Publisher<DataState<List<StandingsCupGroup>, Throwable>>
    fun getStandingsWildCard(url: String): Publisher<DataState<List<StandingsWildCard>, Throwable>>
}
