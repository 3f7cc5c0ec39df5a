package com.evtara.media.sdk.viewmodel.scoreboard.scores

import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardNavigationDelegate
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoresViewModelController
import com.dralanor.trikot.kword.I18N

/**
 * Bridges the scoreboard view model to navigation: it forwards each ScoreboardListener request to
 * the attached delegate and owns nothing else.
 */
internal class ScoresViewModelControllerImpl(
    navigationData: ScoresNavigationData,
    scoreboardUseCase: ScoreboardUseCase,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    dateProvider: DateProvider,
    i18N: I18N,
    configurationUseCase: ConfigurationUseCase,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    scoresUseCase: ScoresUseCase,
    scoreboardViewModelFactory: ScoreboardViewModelFactory
) : ScoresViewModelController(analyticsUseCase, playbackAuthenticationUseCase), ScoreboardListener {

    /**
     * The view model is built during construction and receives this controller three times, as
     * listener and delegate, so it must not call back into members declared below this property
     * before construction finishes. It also reuses the base class's
     * onUserLocationPermissionRequested, analyticsContextPublisher and cancellableManager, which
     * are already set when this initializer runs.
     */
    override val viewModel: ScoreboardViewModel = ScoresViewModelImpl(
        navigationData,
        scoreboardUseCase,
        this,
        timezoneOffsetProvider,
        dateProvider,
        i18N,
        configurationUseCase,
        errorUseCase,
        analyticsUseCase,
        onUserLocationPermissionRequested,
        analyticsContextPublisher,
        this,
        cancellableManager,
        scoresUseCase,
        scoreboardViewModelFactory,
        this,
    )

    /**
     * Every navigation call casts navigationDelegate to ScoreboardNavigationDelegate and uses a
     * safe call: with no delegate attached the request is dropped silently, while a delegate of
     * another type throws ClassCastException.
     */
    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.launchARPlayer(navigationData)
    }

    override fun navigateToDeepLink(deepLink: String) {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.navigateToDeepLink(deepLink)
    }

    override fun navigateToEventDetails(scoreboardEvent: ScoreboardEvent, defaultGameScoreWebUrl: String) {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.navigateToEventDetails(scoreboardEvent, defaultGameScoreWebUrl)
    }

    override fun navigateToLeagueSeason(scoreboardEvent: ScoreboardEvent) {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.navigateToLeagueSeason(scoreboardEvent)
    }

    override fun navigateToManageFavourites(serializedData: String) {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.navigateToManageFavourites(serializedData)
    }

    override fun openCalendar() {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.openCalendar()
    }

    override fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.playRegularVideoHighlight(contentId, isLive)
    }

    /**
     * Only forwards the request; whatever reports the permission result back is not handled here.
     */
    override fun requestLocationPermission() {
        (navigationDelegate as ScoreboardNavigationDelegate?)?.requestLocationPermission()
    }
}
