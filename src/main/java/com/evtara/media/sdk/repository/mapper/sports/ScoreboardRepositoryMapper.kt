package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Puts league schedules and the multi-league scoreboard behind one interface.
 */
interface ScoreboardRepositoryMapper {
    fun getSchedule(url: String, league: TeamEntity.League): Publisher<DataState<ScoreboardSchedule, Throwable>>

    /**
     * The url may be null; nbPlayersToDisplay limits how many players are shown per event.
     */
    fun getScoreboard(
        url: String?,
        leagues: ConfigurationUseCase.ScoreboardLeagues,
        timeFilter: ScoreboardTimeFilter,
        nbPlayersToDisplay: Int
    ): Publisher<DataState<Map<String, List<SealedGameEventStatus>>, Throwable>>
}
