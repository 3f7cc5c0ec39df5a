package com.evtara.media.sdk.viewmodel.betting.dialog

import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener

/**
 * Receives confirmation results from the two bet slip dialogs, one method for each.
 */
interface BetSlipRemoveFABDialogResultHandler {
    fun handleBetSlipRemoveFABDialogResult(dialogResult: ConfirmationDialogListener.DialogResult)
    fun handleClearBetSlipDialogResult(dialogResult: ConfirmationDialogListener.DialogResult)
}
