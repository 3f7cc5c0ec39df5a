package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener.DialogResult

/**
 * Receives the Cancel or Continue result the dialog passes back.
 */
interface BettingWidgetConfirmationDialogResultHandler {
    fun handleConfirmationDialogResult(result: DialogResult)
}
