package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Registers under the "league" analytics name with page view tracking disabled, so subclasses must
 * not expect automatic page views.
 */
abstract class LeagueDetailsViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<BaseNavigationDelegate, LeagueDetailsViewModel>(
    analyticsUseCase = analyticsUseCase,
    "league",
    trackPageView = false
)
