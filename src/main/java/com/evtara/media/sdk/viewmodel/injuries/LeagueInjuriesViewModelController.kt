package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Screen views are not tracked automatically here (trackScreenView is false), even though a screen
 * name is set.
 */
public abstract class LeagueInjuriesViewModelController internal constructor(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<InjuriesNavigationDelegate, LeagueInjuriesViewModel>(
    analyticsUseCase = analyticsUseCase,
    pageSection = "league injuries",
    trackPageView = false,
)
