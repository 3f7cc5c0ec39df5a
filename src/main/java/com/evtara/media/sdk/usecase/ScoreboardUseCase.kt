package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

/**
 * Contract for the scoreboard screen: league filter preferences, league ordering, scoreboard
 * loading and turning scoreboard data into list items.
 */
interface ScoreboardUseCase {
    /**
     * The fields are var, so a holder can have its league or events replaced after it is built.
     */
    data class LeagueWithScoreboardEvents(
        var league: TeamEntity.League,
        var scoreboardEvents: List<ScoreboardEvent>
    )

    fun getSelectedLeaguePreference(): Flow<String?>
    fun getCurrentBroadcastGamesCount(): Publisher<Int?>
    fun setSelectedLeaguePreference(filterId: String)
    /**
     * Unlike getSelectedLeaguePreference, this returns a plain non-null String at once rather than
     * a Flow that may emit null.
     */
    fun getCurrentSelectedLeaguePreference(): String
    /**
     * The cancellableManager passed in sets how long any work started by this call stays active.
     */
    fun setScoreboardLeaguesOrder(leagues: List<String>, cancellableManager: CancellableManager)
    fun getScoreboardLeaguesOrderPublisher(): Publisher<List<TeamEntity.League>>
    /**
     * league and url both default to null, so the time filter is the only required argument.
     */
    fun getScoreboard(timeFilter: ScoreboardTimeFilter, league: TeamEntity.League? = null, url: String? = null): Publisher<DataState<Scoreboard, Throwable>>
    /**
     * The returned list is derived from the data publisher and is rebuilt whenever it emits;
     * sectionTappedComparableId is mutable, so taps can be pushed back into it.
     */
    fun getScoreboardListItems(data: Publisher<DataState<Scoreboard, Throwable>>, listener: ScoreboardListener?, cancellableManager: CancellableManager, sectionTappedComparableId: MutablePublisher<String>, onUserLocationPermissionRequested: Publisher<Boolean>, playbackAuthenticationListener: PlaybackAuthenticationListener, themeProvider: ThemeProvider, eventDate: DateTimeTz): Publisher<List<ListItemViewModel>>
    fun getScoreboardBroadcastListItems(data: Publisher<DataState<Scoreboard, Throwable>>, listener: ScoreboardListener?, cancellableManager: CancellableManager, onUserLocationPermissionRequested: Publisher<Boolean>, playbackAuthenticationListener: PlaybackAuthenticationListener, themeProvider: ThemeProvider, eventDate: DateTimeTz): Publisher<List<ListItemViewModel>>
    fun getEventDates(todayDate: Publisher<DateTimeTz>): Publisher<List<DateTimeTz>>
    /**
     * rollOverTime is passed as a String, so its format is set by the implementation; the result
     * is the date to show on first load.
     */
    fun getInitialDateConsideringRollOverTime(rollOverTime: String): DateTimeTz
    fun getDateConsideringRollOverTime(rollOverTime: String, date: DateTimeTz): DateTimeTz
}
