package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEntity
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * The scoreboard and schedule are fetched from caller-supplied URLs.
 */
interface ScoreboardRepository {
    /**
     * nbPlayersToDisplay caps how many players each entry shows.
     */
    fun getScoreboard(url: String, leagues: List<String>, timeFilter: ScoreboardTimeFilter, nbPlayersToDisplay: Int): Publisher<DataState<ScoreboardEntity, Throwable>>

    fun getSchedule(url: String): Publisher<DataState<ScoreboardSchedule, Throwable>>
}
