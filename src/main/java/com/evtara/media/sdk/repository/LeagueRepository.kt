package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.LeadersStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.LeaguePlayerBiosResponse
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Contract for league-wide leaders, player bios and injuries.
 */
interface LeagueRepository {
    /**
     * Leaders come back as two nested maps keyed by strings, holding a list of stat entries at
     * each leaf.
     */
    fun fetchLeagueLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<Map<String, Map<String, List<LeadersStatsResponse>>>, Throwable>>

    /**
     * Player bios need no url, unlike the leaders and injuries calls.
     */
    fun fetchPlayerBios(
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<List<LeaguePlayerBiosResponse>, Throwable>>

    fun getInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<List<InjuriesResponse>, Throwable>>
}
