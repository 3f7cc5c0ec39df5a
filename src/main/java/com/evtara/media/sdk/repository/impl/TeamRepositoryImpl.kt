package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.InjuriesDataSource
import com.evtara.media.sdk.datasource.TeamDetailsDataSource
import com.evtara.media.sdk.datasource.TransactionsDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.TeamRepository
import com.dralanor.trikot.datasources.DataSourceRequest
import org.koin.core.annotation.Single

@Single
class TeamRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    private val teamDetailsResponseSourceType: TeamDetailsDataSource,
    private val injuriesResponseSourceType: InjuriesDataSource,
    private val transactionsResponseSourceType: TransactionsDataSource,
) : TeamRepository {
    /**
     * The key joins sport, league and competitor; changing its shape splits or merges cache
     * entries. Entries expire after 5000 ms.
     */
    override fun getTeamDetails(sport: Sport, leagueDatacrunchId: String, competitorId: Int) =
        teamDetailsResponseSourceType.read(
            ExpiringExecutableDataSourceRequest(
                "teamDetails-${sport.customKey}-$leagueDatacrunchId-$competitorId",
                5000L,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                gameStatusApi.fetchTeamInfo(sport, leagueDatacrunchId, competitorId)
            },
        ).mapToValue()

    override fun getInjuries(url: String, sportType: Sport, leagueDatacrunchId: String, competitorId: Int) =
        injuriesResponseSourceType.read(
            ExpiringExecutableDataSourceRequest(
                "injuries-$url-${sportType.customKey}-$leagueDatacrunchId-$competitorId",
                5000L,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                gameStatusApi.fetchTeamInjuries(url, sportType, leagueDatacrunchId, competitorId)
            },
        ).mapToValue()

    override fun getTransactions(url: String, sportType: Sport, leagueDatacrunchId: String, competitorId: Int) =
        transactionsResponseSourceType.read(
            ExpiringExecutableDataSourceRequest(
                "transactions-$url-${sportType.customKey}-$leagueDatacrunchId-$competitorId",
                5000L,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                gameStatusApi.fetchTransactions(url, sportType, leagueDatacrunchId, competitorId)
            },
        ).mapToValue()

    companion object
}
