package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Callbacks from the bet slip page to the host. Pop-up methods come in toggle and hide variants,
 * so hideSettingsPopUp can close the pop-up without risking reopening it.
 */
interface BetSlipPageListener {
    fun navigateBack()
    fun toggleExpandedHeaderPopUp()
    fun toggleSettingsPopUp()
    fun hideSettingsPopUp()
    fun navigateToDeepLink(deepLink: String)
    /**
     * Clearing and FAB removal take separate callbacks, each with its own confirmation dialog
     * data.
     */
    fun navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData)
    fun navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData)
    fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData)
    fun navigateToBetSlipTutorial()
}
