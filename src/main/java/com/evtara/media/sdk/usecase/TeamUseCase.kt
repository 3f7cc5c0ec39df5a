package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface TeamUseCase {

    /**
     * A null competitorId is allowed here; the DataState stream carries the injuries or a
     * Throwable.
     */
    fun getInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<InjuriesResponse, Throwable>>

    /**
     * Takes the same inputs as getInjuries and returns the transactions as a DataState stream.
     */
    fun getTransactions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<TransactionsResponse, Throwable>>

    /**
     * Unlike the other two calls this takes no url; useNextGenSportsApi picks the source, yet the
     * result is always a NextGenTeamDetailsResponse.
     */
    fun getTeamDetails(
        useNextGenSportsApi: Boolean,
        sport: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<NextGenTeamDetailsResponse, Throwable>>
}
