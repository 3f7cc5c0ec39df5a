package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Logs analytics under the view name "league leaders" and takes navigation callbacks from the
 * leader rows.
 */
abstract class LeagueLeadersViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<LeagueLeadersNavigationDelegate, LeagueLeadersViewModel>(
    analyticsUseCase = analyticsUseCase,
    pageSection = "league leaders"
),
    LeadersListener
