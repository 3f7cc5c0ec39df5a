package com.evtara.media.sdk.viewmodel.timeline.controller

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.highlights.HighlightsNavigationDelegate
import com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel

/**
 * Fixes the analytics screen name to "timeline" for every subclass.
 */
abstract class TimelineViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase

) : AutoPlayViewModelController<HighlightsNavigationDelegate, TimelinePageViewModel>(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase,
    pageSection = "timeline"
)
