package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogInput

/**
 * Callbacks the plan selection screen raises toward its host; navigation targets receive data
 * already serialized as strings.
 */
interface IAPPlanSelectionListener {
    fun closePlanSelection()
    fun navigateToEmailVerification(navigationData: String)
    fun navigateToDowngradeDialog(navigationData: String)
    fun navigateToAccountLinking(serializedData: String)
    fun navigateToWebView(navigationData: String)
    /**
     * Input defaults to null, giving a dialog with buttons only.
     */
    fun showDialog(title: String, message: String, buttons: Array<DialogButton>, input: DialogInput? = null)
}
