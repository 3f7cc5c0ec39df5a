package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Binds plan selection to the "subscribe" screen with the "plan selection" section passed to the
 * analytics use case.
 */
public abstract class IAPPlanSelectionViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<IAPPlanSelectionNavigationDelegate, IAPPlanSelectionViewModel>(
    analyticsUseCase,
    "subscribe",
    arrayOf("plan selection")
)
