package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.dralanor.trikot.kword.I18N

/**
 * Builds the scoreboard view model and forwards its navigation and highlight requests to the
 * current navigation delegate; it passes itself as listener, navigation delegate and highlight
 * listener.
 */
class ScoreboardViewModelControllerImpl(
    scoreboardNavigationData: ScoreboardNavigationData,
    scoreboardUseCase: ScoreboardUseCase,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    dateProvider: DateProvider,
    i18N: I18N,
    configurationUseCase: ConfigurationUseCase,
    imageProviderUseCase: ImageProviderUseCase,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    favouritesUseCase: FavouritesUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    scoresUseCase: ScoresUseCase,
    scoreboardViewModelFactory: ScoreboardViewModelFactory
) : ScoreboardViewModelController(
    analyticsUseCase = analyticsUseCase,
    playbackAuthenticationUseCase = playbackAuthenticationUseCase
), ScoreboardListener {

    /**
     * Created during construction with "this" passed in, so the view model holds a reference to a
     * controller whose own initialisation may not have finished; the inherited cancellableManager,
     * isVisible and publishers must already exist.
     */
    override val viewModel: ScoreboardViewModel =
        ScoreboardViewModelImpl(
            scoreboardNavigationData = scoreboardNavigationData,
            scoreboardUseCase = scoreboardUseCase,
            playbackAuthenticationListener = this,
            timezoneOffsetProvider = timezoneOffsetProvider,
            dateProvider = dateProvider,
            i18N = i18N,
            configurationUseCase = configurationUseCase,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            favouritesUseCase = favouritesUseCase,
            themeProvider = this,
            cancellableManager = cancellableManager,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            isVisible = isVisible,
            analyticsContext = analyticsContextPublisher,
            scoresUseCase = scoresUseCase,
            imageProviderUseCase = imageProviderUseCase,
            scoreboardViewModelFactory = scoreboardViewModelFactory,
            listener = this,
        )

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        // Every forwarding call is dropped silently while navigationDelegate is null, so requests
        // made before a delegate is attached are lost rather than queued.
        navigationDelegate?.launchARPlayer(navigationData)
    }

    override fun navigateToDeepLink(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    /**
     * defaultGameScoreWebUrl is passed through unchanged for the delegate to use.
     */
    override fun navigateToEventDetails(scoreboardEvent: ScoreboardEvent, defaultGameScoreWebUrl: String) {
        navigationDelegate?.navigateToEventDetails(scoreboardEvent, defaultGameScoreWebUrl)
    }

    override fun navigateToLeagueSeason(scoreboardEvent: ScoreboardEvent) {
        navigationDelegate?.navigateToLeagueSeason(scoreboardEvent)
    }

    /**
     * serializedData is forwarded as an opaque string; this class never parses it.
     */
    override fun navigateToManageFavourites(serializedData: String) {
        navigationDelegate?.navigateToManageFavourites(serializedData)
    }

    override fun openCalendar() {
        navigationDelegate?.openCalendar()
    }

    /**
     * Highlights only need a content id and live flag; no authentication check happens here before
     * forwarding.
     */
    override fun playRegularVideoHighlight(
        contentId: String,
        isLive: Boolean
    ) {
        navigationDelegate?.playRegularVideoHighlight(
            contentId,
            isLive
        )
    }

    override fun requestLocationPermission() {
        navigationDelegate?.requestLocationPermission()
    }
}
