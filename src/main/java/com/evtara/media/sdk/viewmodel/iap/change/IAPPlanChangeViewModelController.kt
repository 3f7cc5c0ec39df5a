package com.evtara.media.sdk.viewmodel.iap.change

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionNavigationDelegate

/**
 * Subclasses share the analytics section "manage account" with subsection "change plan", so page
 * views land beside the manage-subscriptions page.
 */
abstract class IAPPlanChangeViewModelController(
    analyticsUseCase: AnalyticsUseCase,
) : BellViewModelController<IAPPlanSelectionNavigationDelegate, IAPPlanChangeViewModel>(
    analyticsUseCase,
    "manage account",
    arrayOf("change plan")
)
