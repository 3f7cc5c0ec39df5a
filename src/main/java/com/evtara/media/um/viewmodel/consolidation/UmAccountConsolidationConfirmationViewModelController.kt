package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Every screen built on this controller reports the same interaction source and tags; only the
 * referring page differs, and it may be null.
 */
abstract class UmAccountConsolidationConfirmationViewModelController(
        analyticsUseCase: UmAnalyticsTracker,
        referringPage: String? = null,
) : UmBaseViewModelController<UmAccountConsolidationConfirmationNavigationDelegate, UmAccountConsolidationConfirmationViewModel>(
        analyticsTracker = analyticsUseCase,
        referringPage = referringPage,
        pageSection = "sign in",
        pageTitleParts = arrayOf("dtc", "account consolidation confirmation")
)
