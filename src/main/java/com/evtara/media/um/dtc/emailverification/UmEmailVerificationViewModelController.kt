package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Fixes the analytics page type to "modal" with the "email verification" section for every
 * subclass.
 */
abstract class UmEmailVerificationViewModelController(
    analyticsTracker: UmAnalyticsTracker,
    referringPage: String? = null
) : UmBaseViewModelController<UmEmailVerificationNavigationDelegate, UmEmailVerificationViewModel>(
    analyticsTracker,
    referringPage,
    "modal",
    arrayOf("email verification")
)
