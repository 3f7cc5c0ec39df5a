package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Fixes the analytics screen name to "team" with no extra path segments, and asks the base for a
 * light toolbar.
 */
abstract class TeamDetailsViewModelController(analyticsUseCase: AnalyticsUseCase) :
    BellViewModelController<BaseNavigationDelegate, TeamDetailsViewModel>(
        analyticsUseCase,
        "team",
        emptyArray(),
        trackPageView = false
    )
