package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen.NextGenScoreboardSchedule
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Scoreboard data read from the next-gen stats service.
 */
interface ScoreboardNextGenRepository {
    fun getSchedule(url: String): Flow<DataState<NextGenScoreboardSchedule, Throwable>>
    /**
     * Events grouped by a String key. nbPlayersToDisplay and the time filter are passed through
     * when the request url is built.
     */
    fun getScoreboard(url: String, leagues: List<String>, timeFilter: ScoreboardTimeFilter, nbPlayersToDisplay: Int): Flow<DataState<Map<String, List<SealedGameEventStatus.NextGenEvent>>, Throwable>>
}
