package com.evtara.media.sdk.viewmodel.splash

import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase

/**
 * Sponsored Splash page view model controller
 */
class SponsoredSplashPageViewModelControllerImpl(
    configurationUseCase: ConfigurationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    userPreferencesUseCase: UserPreferencesUseCase,
    timezoneOffsetProvider: TimezoneOffsetProvider
) : SponsoredSplashPageViewModelController(analyticsUseCase), SponsoredSplashListener {

    /**
     * Built eagerly with this controller as its listener, so link taps from the splash reach
     * navigateToExternalWeb below.
     */
    override val viewModel: SponsoredSplashPageViewModel = SponsoredSplashPageViewModelImpl(
        configurationUseCase,
        this,
        userPreferencesUseCase,
        timezoneOffsetProvider
    )

    override fun navigateToExternalWeb(url: String) {
        // The cast allows a null delegate; while no delegate is attached, the navigation request
        // is silently dropped.
        val navigationDelegate = navigationDelegate as SponsoredSplashPageNavigationDelegate?
        navigationDelegate?.navigateToExternalWeb(url)
    }
}
