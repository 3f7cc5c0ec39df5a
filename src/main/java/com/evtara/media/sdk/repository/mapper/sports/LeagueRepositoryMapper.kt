package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.SealedLeagueLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Hides whether league data comes from the legacy or the next-gen source, so callers always see
 * one response shape.
 */
interface LeagueRepositoryMapper {
    fun getInjuries(url: String, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<List<InjuriesResponse>, Throwable>>

    /**
     * When isNextGen is true the next-gen source is used; otherwise the legacy one is mapped.
     */
    fun getLeagueLeaders(
        isNextGen: Boolean,
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<SealedLeagueLeadersResponse, Throwable>>

    /**
     * Both sources are returned as next-gen player bio models.
     */
    fun getPlayerBios(
        isNextGen: Boolean,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<List<NextGenLeaguePlayerBiosResponse>, Throwable>>
}
