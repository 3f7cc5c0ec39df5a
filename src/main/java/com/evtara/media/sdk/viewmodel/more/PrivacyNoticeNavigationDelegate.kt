package com.evtara.media.sdk.viewmodel.more

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Navigation target for the privacy notice screen; the controller forwards link taps here when a
 * delegate is attached.
 */
interface PrivacyNoticeNavigationDelegate : BaseVMDNavigationDelegate {
    fun navigateToUrl(url: String)
}
