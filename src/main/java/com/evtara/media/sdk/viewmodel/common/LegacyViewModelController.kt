package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Headless controller for legacy playback; trackPageView is false so becoming visible logs no page
 * view.
 */
abstract class LegacyViewModelController(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
) : AutoPlayViewModelController<LegacyNavigationDelegate, ViewModel>(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase,
    pageSection = "legacy",
    pageTitleParts = emptyArray(),
    trackPageView = false
) {

    abstract fun playVideo(resourceCodes: List<String>, requireAuth: Boolean, callback: LegacyPlayVideoCallback)
}
