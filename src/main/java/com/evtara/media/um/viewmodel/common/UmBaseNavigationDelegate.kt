package com.evtara.media.um.viewmodel.common

/**
 * Implemented by the UI layer; the controller reaches it only through a weak reference.
 */
interface UmBaseNavigationDelegate {
    fun navigateBack()
    fun navigateToWebUrl(url: String)
    /**
     * Receives the dialog description already serialized to JSON.
     */
    fun showDialog(serializedData: String)
    fun showMessage(message: String)
}
