package com.evtara.media.sdk.usecase.scoreboard

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

/**
 * Builds the list rows for one league's scoreboard events.
 */
interface ScoreboardListItemUseCase {
    /**
     * Rows are built for eventDate, and their subscriptions are tied to cancellableManager.
     * Listener may be null, in which case row actions have nothing to call back.
     */
    fun getLeagueListItemsWithSections(
        leagueWithScoreboardEvents: ScoreboardUseCase.LeagueWithScoreboardEvents,
        scoreboardConfiguration: ScoreboardConfiguration,
        section: ScoreboardSectionViewModel,
        brand: Brand,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
    ): List<ListItemViewModel>
}
