package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel

/**
 * Injuries screen controller with no refreshable publishers; it does not track the screen again on
 * resume.
 */
abstract class TeamInjuriesViewModelController(
    analyticsUseCase: AnalyticsUseCase
): BellViewModelController<InjuriesNavigationDelegate, SectionsViewModel>(
    analyticsUseCase = analyticsUseCase,
    pageSection = "injuries",
    pageTitleParts = emptyArray(),
    trackPageView = false
)
