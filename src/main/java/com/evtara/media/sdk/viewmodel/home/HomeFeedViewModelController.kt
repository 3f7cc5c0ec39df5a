package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController

/**
 * Fixes the navigation menu name to "home feed" and passes an empty supplementary footer that is
 * still shown.
 */
abstract class HomeFeedViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase
) : AutoPlayViewModelController<HomeFeedNavigationDelegate, HomeFeedViewModel>(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase,
    pageSection = "home feed",
    pageTitleParts = emptyArray(),
    trackPageView = false
)
