package com.evtara.media.um.dtc.login

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Shares the "sign in" page name with the portal controller; only the last page type entry,
 * "password", tells the two screens apart in analytics.
 */
abstract class UmDTCLoginViewModelController(
    analyticsUseCase: UmAnalyticsTracker,
    referringPage: String? = null
) :
    UmBaseViewModelController<UmDTCLoginNavigationDelegate, UmDTCLoginViewModel>(
        analyticsTracker = analyticsUseCase,
        referringPage = referringPage,
        pageSection = "sign in",
        pageTitleParts = arrayOf("dtc","sign in","password")
    ) {
    abstract val forcePortraitMode: Boolean
}
