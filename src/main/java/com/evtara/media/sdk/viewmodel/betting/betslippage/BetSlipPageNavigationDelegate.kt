package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Navigation contract for the bet slip page, extending the betting widget delegate so the page can
 * also reach betting widget navigation.
 */
interface BetSlipPageNavigationDelegate : VMDNavigationDelegate, BettingWidgetNavigationDelegate {
    fun navigateBack()
    fun navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData)
    fun navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData)
    fun navigateToBetSlipTutorial()
}
