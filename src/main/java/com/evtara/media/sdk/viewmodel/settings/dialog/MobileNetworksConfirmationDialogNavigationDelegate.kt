package com.evtara.media.sdk.viewmodel.settings.dialog

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Navigation the host supplies to the dialog controller. It mirrors the listener callbacks.
 */
interface MobileNetworksConfirmationDialogNavigationDelegate : BaseNavigationDelegate {

    fun navigateToWebView(url: String)

    fun onClose()
}
