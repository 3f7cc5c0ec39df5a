package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.viewmodel.components.LoadingButtonViewModel
import com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.DowngradeDialogResult
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Plan selection screen state: subscribe button, price footer, legal text, consent checkbox and
 * links to privacy and terms.
 */
interface IAPPlanSelectionViewModel : BaseIAPPlanViewModel {
    val subscribeButton: LoadingButtonViewModel
    val planSelectionFooter: IAPPlanSelectionFooterViewModel
    /**
     * Null when no in-app purchase transaction is held.
     */
    val lastInAppPurchaseTransaction: InAppPurchaseTransaction?
    val legalDescription: LabelViewModel
    val confirmCheckbox: ButtonViewModel
    val checkBoxLabel: LabelViewModel
    val privacyButton: ButtonViewModel
    val termsButton: ButtonViewModel
    
    /**
     * Entry point the view calls once it is ready to display.
     */
    fun onReady()
    fun handleEmailVerificationSuccess()
    /**
     * Receives the user's choice from the downgrade dialog opened through the listener.
     */
    fun handleDowngradeDialogResult(result: DowngradeDialogResult)
}
