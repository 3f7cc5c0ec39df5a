package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Uses the page name "player" with no extra path values, and does not track the page view
 * automatically.
 */
abstract class PlayerDetailsViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<PlayerDetailsNavigationDelegate, PlayerDetailsViewModel>(
    analyticsUseCase, "player", emptyArray(), trackPageView = false
)
