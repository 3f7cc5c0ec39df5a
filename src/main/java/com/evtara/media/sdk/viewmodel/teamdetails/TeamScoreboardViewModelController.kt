package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel

/**
 * Schedule screen for one team, with analytics named "schedule" and the same single path segment.
 * The trailing false is the base controller's last flag.
 */
abstract class TeamScoreboardViewModelController(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase
) : AutoPlayViewModelController<BaseScoreboardNavigationDelegate, TeamScoreboardViewModel>(
    playbackAuthenticationUseCase,
    analyticsUseCase,
    "schedule",
    arrayOf("schedule"),
    false)
