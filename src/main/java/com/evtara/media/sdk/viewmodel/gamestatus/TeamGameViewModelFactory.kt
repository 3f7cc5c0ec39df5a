package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.highlights.list.HiddenHorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Game view factory class builder. Provides default configuration for each implementation.
 */
interface TeamGameViewModelFactory {
    /**
     * Builds a background image view model that stays hidden unless the game is visible, light
     * contrast is on and a background exists. By default shouldHideBackgroundImage is false, and
     * setting it true always keeps the image hidden.
     */
    fun createBackgroundImageViewModel(
        gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
        gameVisible: Publisher<Boolean>,
        lightContrast: Publisher<Boolean>,
        shouldHideBackgroundImage: Boolean = false
    ): ImageViewModel

    /**
     * Builds the header view model from a stream of status updates. The sport is resolved from the
     * league id in the current configuration. Navigation to team pages is on by default, and
     * lightContrast starts as false.
     */
    fun createHeaderViewModel(
        gameStatusNavigationData: GameStatusNavigationData,
        supportLightContrast: Boolean,
        gameStatusEvent: Publisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
        supportHeaderInfo: Boolean,
        action: ViewModelAction? = null,
        lightContrast: Boolean = false,
        gameStatusListener: GameStatusListener?,
        teamNavigationEnabled: Boolean = true,
        themeProvider: ThemeProvider,
        leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData? = null
    ): TeamGameViewModel

    /**
     * GameViewModel constructor with a gameStatusEvent that represents the initial state of the game, the ViewModel obtained
     * will provide the inline team game information to observe the updates.
     */
    fun createInlineViewModel(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        gameStatusNavigationData: GameStatusNavigationData,
        leagueSportType: Sport,
        highlightListener: HighlightListener?,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        action: ViewModelAction?,
        showEventDateText: Boolean,
        horizontalHighlightList: HorizontalHighlightListViewModel = HiddenHorizontalHighlightListViewModel(),
        themeProvider: ThemeProvider,
        logoType: LogoType? = null,
        titlePrefix: String? = null,
        leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData? = null
    ): TeamGameViewModel
}
