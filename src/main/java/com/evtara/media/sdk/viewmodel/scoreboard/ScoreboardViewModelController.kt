package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController

/**
 * Scoreboard screens report analytics under the "stats" condition with keyword "scores" and never
 * start playback on creation.
 */
abstract class ScoreboardViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase
) : AutoPlayViewModelController<ScoreboardNavigationDelegate, ScoreboardViewModel>(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase,
    pageSection = "stats",
    pageTitleParts = arrayOf("scores"),
    trackPageView = false
)
