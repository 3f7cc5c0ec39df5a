package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase

/**
 * Adds no members, so it only gives scores screens a distinct type while sharing the scoreboard
 * controller setup.
 */
abstract class ScoresViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase
) : ScoreboardViewModelController(analyticsUseCase, playbackAuthenticationUseCase)
