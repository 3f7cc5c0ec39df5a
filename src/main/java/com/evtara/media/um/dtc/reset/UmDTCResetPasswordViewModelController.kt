package com.evtara.media.um.dtc.reset

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Fixes the analytics section and page path for every reset-password screen.
 */
abstract class UmDTCResetPasswordViewModelController(
  analyticsUseCase: UmAnalyticsTracker,
  referringPage: String? = null
): UmBaseViewModelController<UmDTCResetPasswordNavigationDelegate, UmDTCResetPasswordViewModel>(analyticsUseCase, referringPage, "sign in", arrayOf("dtc", "forget password"))
