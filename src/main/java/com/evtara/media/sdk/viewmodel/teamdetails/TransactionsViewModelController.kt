package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Screen tracking is off at start, so the "transactions" screen view is not sent automatically
 * when the controller starts.
 */
abstract class TransactionsViewModelController internal constructor(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<TransactionsNavigationDelegate, SectionsViewModel>(
    analyticsUseCase = analyticsUseCase,
    pageSection = "transactions",
    trackPageView = false
)
