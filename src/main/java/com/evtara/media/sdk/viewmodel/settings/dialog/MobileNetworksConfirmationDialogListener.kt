package com.evtara.media.sdk.viewmodel.settings.dialog

/**
 * Callbacks from the dialog view model to its controller, for navigation and dismissal.
 */
interface MobileNetworksConfirmationDialogListener {

    fun navigateToWebView(url: String)

    fun onClose()
}
