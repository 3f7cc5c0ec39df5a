package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.ScoreboardEntityDataSource
import com.evtara.media.sdk.datasource.ScoreboardScheduleDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.datacrunch.ScoreboardApi
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.repository.ScoreboardRepository
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import org.koin.core.annotation.Single

@Single
class ScoreboardRepositoryImpl(
    private val scoreboardApi: ScoreboardApi,
    private val scoreboardEntityDataSourceType: ScoreboardEntityDataSource,
    private val scoreboardScheduleDataSourceType: ScoreboardScheduleDataSource,
) : ScoreboardRepository {
    override fun getSchedule(url: String) =
        scoreboardScheduleDataSourceType.read(
            ExpiringExecutableDataSourceRequest(
                url,
                5000L,
                DataSourceRequest.Type.REFRESH_CACHE
            ) {
                scoreboardApi.fetchSchedule(url)
            },
        ).mapToValue()

    override fun getScoreboard(
        url: String,
        leagues: List<String>,
        timeFilter: ScoreboardTimeFilter,
        nbPlayersToDisplay: Int,
    ) = when (timeFilter) {
        is ScoreboardTimeFilter.None ->
            just(DataState.pending())
        else -> {
            // Only a Day filter yields a date and only a Week filter yields a week id; any other
            // filter sends both as null.
            val date = (timeFilter as? ScoreboardTimeFilter.Day)?.date?.format("yyyy-MM-dd")
            val weekId = (timeFilter as? ScoreboardTimeFilter.Week)?.weekId
            scoreboardEntityDataSourceType.read(
                ExpiringExecutableDataSourceRequest(
                    scoreboardApi.resolveScoreboardUrl(url, leagues, nbPlayersToDisplay, date, weekId),
                    5000L,
                    DataSourceRequest.Type.REFRESH_CACHE
                ) {
                    scoreboardApi.fetchScoreboard(url, leagues, nbPlayersToDisplay, date, weekId)
                }
            ).mapToValue()
        }
    }

    companion object
}
