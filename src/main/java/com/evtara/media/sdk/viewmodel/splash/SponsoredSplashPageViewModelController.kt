package com.evtara.media.sdk.viewmodel.splash

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Sponsored Splash page view model controller
 */
abstract class SponsoredSplashPageViewModelController(analyticsUseCase: AnalyticsUseCase) :
    BellViewModelController<SponsoredSplashPageNavigationDelegate, SponsoredSplashPageViewModel>(analyticsUseCase, "splash", arrayOf("splash"))
