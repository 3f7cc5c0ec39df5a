package com.evtara.media.sdk.viewmodel.eventdetails.immersive

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.highlights.HighlightsNavigationDelegate

/**
 * Passes "event" and "highlights" positionally after the named arguments; their meaning depends on
 * the AutoPlayViewModelController parameter order, so keep that order when changing either.
 */
abstract class HighlightsViewModelController(playbackAuthenticationUseCase: PlaybackAuthenticationUseCase, analyticsUseCase: AnalyticsUseCase) :
    AutoPlayViewModelController<HighlightsNavigationDelegate, HighlightsViewModel>(
        playbackAuthenticationUseCase = playbackAuthenticationUseCase,
        analyticsUseCase = analyticsUseCase,
        "event",
        arrayOf("highlights")
    )
