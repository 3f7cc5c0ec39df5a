package com.evtara.media.um.bdu

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Fixes the analytics page as "sign in" with sections "bdu" and "select provider" for every
 * implementation.
 */
abstract class BduLoginProvidersViewModelController(
    analyticsUseCase: UmAnalyticsTracker,
    referringPage: String? = null
) : UmBaseViewModelController<BduLoginProvidersNavigationDelegate, BduLoginProvidersViewModel>(
    analyticsUseCase,
    referringPage,
    "sign in",
    arrayOf("bdu", "select provider")
)
