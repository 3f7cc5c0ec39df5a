package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.NextGenTradeResponseDataSource
import com.evtara.media.sdk.datasource.TradeResponseDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import com.evtara.media.sdk.repository.TradeTrackerRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class TradeTrackerRepositoryImpl(
        private val gameStatusApi: GameStatusApi,
        private val nextGenStatsApi: NextGenStatsApi,
        private val tradeResponseDataSource: TradeResponseDataSource,
        private val nextGenTradeResponseDataSource: NextGenTradeResponseDataSource
) : TradeTrackerRepository {
    override fun getTrades(
        league: TeamEntity.League,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenTrade>, Throwable>> {
        // The league flag picks one of two backends, but both branches return a flow of
        // NextGenTrade lists, so callers never see which API served the data.
        return if (league.useNextGenSportsApi) {
            (
                    nextGenTradeResponseDataSource.read(
                            ExpiringExecutableFlowDataSourceRequest(
                                    cacheableId = "${league.sportType.customKey}-$leagueDatacrunchId",
                                    expiredInMilliseconds = 5000L,
                                    block = {
                                        nextGenStatsApi.fetchTrades(league.sportType, leagueDatacrunchId)
                                    }
                            )
                    )
            ).mapToValue()
        } else {
            // The legacy data source yields a Publisher, so asFlow converts it to match the return
            // type; each legacy trade is converted with toNextGen inside the executable, before
            // caching.
            (
                    tradeResponseDataSource.read(
                            ExpiringExecutableDataSourceRequest(
                                    cacheableId = "${league.sportType.customKey}-$leagueDatacrunchId",
                                    expiredInMilliseconds = 5000L,
                                    block = {
                                        gameStatusApi.fetchTrades(league.sportType, leagueDatacrunchId)
                                                .map { it.toNextGen() }
                                    }
                            )
                    )
            ).mapToValue().asFlow()
        }
    }

    companion object
}
