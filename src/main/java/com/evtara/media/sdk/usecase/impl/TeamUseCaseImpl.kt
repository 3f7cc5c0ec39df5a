package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.repository.mapper.sports.TeamRepositoryMapper
import com.evtara.media.sdk.usecase.TeamUseCase
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class TeamUseCaseImpl(
    private val teamRepositoryMapper: TeamRepositoryMapper
) : TeamUseCase {

    /**
     * A null competitorId is sent to the repository as -1, since the repository takes a non-null
     * Int.
     */
    override fun getInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<InjuriesResponse, Throwable>> =
        teamRepositoryMapper.getInjuries(url, sportType, leagueDatacrunchId, competitorId ?: -1)

    /**
     * The same -1 substitution applies to a null competitorId here; the flag chooses which sports
     * API the repository uses.
     */
    override fun getTeamDetails(
        useNextGenSportsApi: Boolean,
        sport: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<NextGenTeamDetailsResponse, Throwable>> =
        teamRepositoryMapper.getTeamDetails(useNextGenSportsApi, sport, leagueDatacrunchId, competitorId ?: -1)

    /**
     * A null competitorId also becomes -1 for transactions.
     */
    override fun getTransactions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DataState<TransactionsResponse, Throwable>> =
        teamRepositoryMapper.getTransactions(url, sportType, leagueDatacrunchId, competitorId ?: -1)
}
