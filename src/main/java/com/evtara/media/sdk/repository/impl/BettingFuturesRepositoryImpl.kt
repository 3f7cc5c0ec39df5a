package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.BettingPlayerFutureDataSource
import com.evtara.media.sdk.datasource.BettingTeamsFuturesDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.BettingPlayerFuturesResponse
import com.evtara.media.sdk.model.nextgensports.response.BettingTeamsFuturesResponse
import com.evtara.media.sdk.repository.BettingFuturesRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import kotlin.time.Duration.Companion.seconds

@Single
internal class BettingFuturesRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val bettingTeamsFuturesDataSource: BettingTeamsFuturesDataSource,
    private val bettingPlayerFuturesDataSource: BettingPlayerFutureDataSource
) : BettingFuturesRepository {

    override fun getBettingTeamFutures(
        url: String,
        sport: Sport,
        leagueDatacrunchId: String,
        requestType: FlowDataSourceRequest.Type
    ): Flow<DataState<List<BettingTeamsFuturesResponse>, Throwable>> {
        return bettingTeamsFuturesDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sport.customKey}-$leagueDatacrunchId",
                expiredInMilliseconds = 5.seconds.inWholeMilliseconds,
                requestType = requestType,
                block = {
                    nextGenStatsApi.fetchUrl(
                        url,
                        sport = sport,
                        leagueDatacrunchId = leagueDatacrunchId,
                    )
                }
            )
        ).mapToValue()
    }

    override fun getBettingPlayerFutures(
        url: String,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        requestType: FlowDataSourceRequest.Type
    ): Flow<DataState<BettingPlayerFuturesResponse, Throwable>> {
        // The key adds category after the team-futures key parts, so each filter for the same url,
        // sport and league is cached on its own.
        return bettingPlayerFuturesDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = "$url-${sport.customKey}-$leagueDatacrunchId-$category",
                expiredInMilliseconds = 5.seconds.inWholeMilliseconds,
                requestType = requestType,
                block = {
                    nextGenStatsApi.fetchUrl(
                        url,
                        sport = sport,
                        leagueDatacrunchId = leagueDatacrunchId,
                        category = category,
                    )
                }
            )
        ).mapToValue()
    }
}
