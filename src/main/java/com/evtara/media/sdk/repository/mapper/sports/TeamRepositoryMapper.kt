package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Team data for a competitor in a league, each call emitting loading, data or error states.
 */
public interface TeamRepositoryMapper {
    public fun getInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<InjuriesResponse, Throwable>>

    /**
     * The flag selects the backend, but callers always receive the next-gen response shape.
     */
    public fun getTeamDetails(
        useNextGenSportsApi: Boolean,
        sport: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<NextGenTeamDetailsResponse, Throwable>>

    public fun getTransactions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<TransactionsResponse, Throwable>>
}
