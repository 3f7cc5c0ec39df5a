package com.evtara.media.um.dtc.login.portal

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Same page name as the password controller; the "email" page type entry distinguishes this screen
 * in analytics.
 */
abstract class UmDTCLoginPortalViewModelController(
    analyticsUseCase: UmAnalyticsTracker,
    referringPage: String? = null
) :
    UmBaseViewModelController<UmDTCLoginPortalNavigationDelegate, UmDTCLoginPortalViewModel>(
        analyticsTracker = analyticsUseCase,
        referringPage = referringPage,
        pageSection = "sign in",
        pageTitleParts = arrayOf("dtc","sign in","email")
    ) {
    abstract val forcePortraitMode: Boolean
}
