package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.sports.ScoreboardDateRange
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.Date
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

/**
 * Builds the view models used by scoreboard and scores lists.
 */
interface ScoreboardViewModelFactory {
    /**
     * onClick receives the ScoreboardTimeFilter for the date that was chosen.
     */
    fun createEventDateViewModels(dateRange: ScoreboardDateRange, eventDates: ScoreboardEventDatesViewData, currentDate: DateTimeTz, onClick: (ScoreboardTimeFilter) -> Unit): List<EventDateViewModel>
    fun createEmptyListItemViewModel(): ListItemViewModel
    /**
     * prefixComparableId defaults to null, so the comparable id carries no prefix unless a caller
     * supplies one.
     */
    fun createDateSectionViewModel(date: Date, prefixComparableId: String? = null): ListItemViewModel
    /**
     * shouldHideMetadata and useLeagueAsTitle both default to false, so callers need only set the
     * one that differs from the default.
     */
    fun createGameStatusViewModel(scoreboardEvent: ScoreboardEvent, scoreboardConfiguration: ScoreboardConfiguration, listener: ScoreboardListener?, onUserLocationPermissionRequested: Publisher<Boolean>, playbackAuthenticationListener: PlaybackAuthenticationListener, cancellableManager: CancellableManager, shouldHideMetadata: Boolean = false, themeProvider: ThemeProvider, eventDate: DateTimeTz, useLeagueAsTitle: Boolean = false): ListItemViewModel
}
