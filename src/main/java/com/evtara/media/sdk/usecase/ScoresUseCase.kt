package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

/**
 * Scoreboard contract for one league, picked by its DataCrunch id rather than the league
 * preference.
 */
interface ScoresUseCase {
    fun getScoreboardListItems(data: Publisher<DataState<Scoreboard, Throwable>>, leagueDataCrunchId: String, listener: ScoreboardListener?, cancellableManager: CancellableManager, onUserLocationPermissionRequested: Publisher<Boolean>, playbackAuthenticationListener: PlaybackAuthenticationListener, analyticsContext: Publisher<AnalyticsContext>, themeProvider: ThemeProvider, eventDate: DateTimeTz): Publisher<List<ListItemViewModel>>
    /**
     * The result may be null, so subscribers must handle an emission with no date data. league is
     * nullable as well.
     */
    fun getEventDates(todayDate: Publisher<DateTimeTz>, rollOverTimeDate: DateTimeTz, league: TeamEntity.League?): Publisher<ScoreboardEventDatesViewData?>
}
