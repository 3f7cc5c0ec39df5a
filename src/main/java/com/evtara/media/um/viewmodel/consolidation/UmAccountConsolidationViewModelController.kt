package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Analytics for this screen are tagged as "sign in", with the sections "dtc" and "account
 * consolidation". ReferringPage is optional.
 */
abstract class UmAccountConsolidationViewModelController(analyticsUseCase: UmAnalyticsTracker, referringPage: String? = null) :
    UmBaseViewModelController<UmAccountConsolidationNavigationDelegate, UmAccountConsolidationViewModel>(
        analyticsUseCase,
        referringPage,
        "sign in",
        arrayOf("dtc", "account consolidation")
    )
