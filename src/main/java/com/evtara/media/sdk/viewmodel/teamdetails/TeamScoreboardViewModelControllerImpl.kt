package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel

class TeamScoreboardViewModelControllerImpl(
    navigationData: TeamSectionsNavigationData,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory
) : TeamScoreboardViewModelController(playbackAuthenticationUseCase, analyticsUseCase), ScoreboardListener {

    /**
     * The controller is passed three times, to fill three separate listener roles, together with
     * its location permission callback and cancellableManager.
     */
    override val viewModel: TeamScoreboardViewModel = viewModelFactory.createTeamScoreboardViewModel(
        navigationData,
        this,
        this,
        onUserLocationPermissionRequested,
        cancellableManager,
        this
    )

    /**
     * Each navigation call is forwarded to the delegate and is silently dropped when none is
     * attached.
     */
    override fun navigateToDeepLink(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun navigateToEventDetails(scoreboardEvent: ScoreboardEvent, defaultGameScoreWebUrl: String) {
        navigationDelegate?.navigateToEventDetails(scoreboardEvent, defaultGameScoreWebUrl)
    }

    override fun navigateToLeagueSeason(scoreboardEvent: ScoreboardEvent) {
        navigationDelegate?.navigateToLeagueSeason(scoreboardEvent)
    }

    override fun requestLocationPermission() {
        navigationDelegate?.requestLocationPermission()
    }

    /**
     * Left empty, so calendar requests from this screen do nothing.
     */
    override fun openCalendar() {
        // unused
    }

    override fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        navigationDelegate?.playRegularVideoHighlight(contentId, isLive)
    }

    /**
     * AR playback requests from this screen are ignored.
     */
    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        // unused
    }

    /**
     * Requests to manage favourites from this screen are ignored.
     */
    override fun navigateToManageFavourites(serializedData: String) {
        // unused
    }
}
