package com.evtara.media.um.dtc.subscribe

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Passes "sign up" and the create account, phone number, password path to the base controller for
 * analytics.
 */
abstract class UmCreatePasswordViewModelController(
    analyticsTracker: UmAnalyticsTracker,
    referringPage: String? = null
) : UmBaseViewModelController<UmCreatePasswordNavigationDelegate, UmCreatePasswordViewModel>(
    analyticsTracker,
    referringPage,
    "sign up",
    arrayOf("create account", "phone number", "password")
)
