package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Analytics section is always "subscribe"; the caller gives a single page title part.
 */
abstract class IAPPlanListViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    pageTitleParts: String
) : BellViewModelController<IAPPlanListNavigationDelegate, IAPPlanListViewModel>(
    analyticsUseCase,
    "subscribe",
    arrayOf(pageTitleParts)
) {
    /**
     * Called when returning from subscription management.
     */
    abstract fun onBackFromManageSubscription()
}
