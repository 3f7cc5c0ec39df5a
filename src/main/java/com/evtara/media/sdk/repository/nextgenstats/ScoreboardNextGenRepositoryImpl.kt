package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.ScoreboardNextGenEntityDataSource
import com.evtara.media.sdk.datasource.ScoreboardScheduleNextGenDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen.NextGenScoreboardSchedule
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
class ScoreboardNextGenRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val scoreboardNextGenEntityDataSource: ScoreboardNextGenEntityDataSource,
    private val scoreboardScheduleNextGenDataSource: ScoreboardScheduleNextGenDataSource
) : ScoreboardNextGenRepository {
    /**
     * Cached responses expire after 5000 ms, so repeated reads within five seconds of the same url
     * can be answered from cache.
     */
    companion object {
        const val DEFAULT_CACHE_EXPIRATION_TIME = 5000L
    }

    /**
     * Cached by url, so identical urls share one cached entry.
     */
    override fun getSchedule(url: String): Flow<DataState<NextGenScoreboardSchedule, Throwable>> {
        return scoreboardScheduleNextGenDataSource
            .read(
                ExpiringExecutableFlowDataSourceRequest(
                    cacheableId = url,
                    expiredInMilliseconds = DEFAULT_CACHE_EXPIRATION_TIME,
                    block = { nextGenStatsApi.fetchSchedule(url) }
                )
            ).mapToValue()
    }

    override fun getScoreboard(
        url: String,
        leagues: List<String>,
        timeFilter: ScoreboardTimeFilter,
        nbPlayersToDisplay: Int
    ): Flow<DataState<Map<String, List<SealedGameEventStatus.NextGenEvent>>, Throwable>> {
        // Exactly one of date or weekId is set, depending on whether the filter is by day or by
        // week.
        val date: String?
        val weekId: Int?
        when (timeFilter) {
            is ScoreboardTimeFilter.Day -> {
                // The date is formatted as year-month-day, for example 2024-03-09.
                date = timeFilter.date.format("yyyy-MM-dd")
                weekId = null
            }
            is ScoreboardTimeFilter.Week -> {
                date = null
                weekId = timeFilter.weekId
            }
            is ScoreboardTimeFilter.None -> {
                // With no filter there is nothing to request, so the flow emits pending and never
                // reaches the data source.
                return flowOf(DataState.pending())
            }
        }
        // The cache key is the resolved url, which includes leagues, player count, date and week.
        // Changing any of them gives a separate cache entry. The executable receives the same
        // arguments as the key, so each key keeps matching the data fetched for it.
        return scoreboardNextGenEntityDataSource
            .read(
                ExpiringExecutableFlowDataSourceRequest(
                    cacheableId = nextGenStatsApi.resolveScoreboardUrl(
                        url = url,
                        leagues = leagues,
                        nbPlayersToDisplay = nbPlayersToDisplay,
                        date = date,
                        weekId = weekId
                    ),
                    requestType = FlowDataSourceRequest.Type.USE_CACHE,
                    expiredInMilliseconds = DEFAULT_CACHE_EXPIRATION_TIME,
                    block = {
                        nextGenStatsApi.fetchScoreboard(
                            url = url,
                            leagues = leagues,
                            nbPlayersToDisplay = nbPlayersToDisplay,
                            date = date,
                            weekId = weekId
                        )
                    }
                )
            ).mapToValue()
    }
}
