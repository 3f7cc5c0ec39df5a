package com.evtara.media.um.bdu

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmWebViewModelController

/**
 * Fixes the analytics page name to "sign in" and the section path to "bdu" then "sign in"; only
 * the referring page varies per instance.
 */
abstract class BduLoginViewModelController(
    analyticsUseCase: UmAnalyticsTracker,
    referringPage: String? = null
) : UmWebViewModelController<BduLoginNavigationDelegate, BduLoginViewModel>(
    analyticsUseCase,
    referringPage,
    "sign in",
    arrayOf("bdu", "sign in")
)
