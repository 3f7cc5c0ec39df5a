package com.evtara.media.um.loginportal

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Fixes the analytics page type and hierarchy for every login portal controller; subclasses supply
 * only the tracker and referring page.
 */
abstract class UmLoginPortalViewModelController(
    analyticsTracker: UmAnalyticsTracker,
    referringPage: String? = null
) : UmBaseViewModelController<UmLoginPortalNavigationDelegate, UmLoginPortalViewModel>(
    analyticsTracker = analyticsTracker,
    referringPage = referringPage,
    pageSection = "sign in",
    pageTitleParts = arrayOf("select type")
)
