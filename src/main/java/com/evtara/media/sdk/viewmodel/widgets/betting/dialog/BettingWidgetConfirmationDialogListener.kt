package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import kotlinx.serialization.Serializable

interface BettingWidgetConfirmationDialogListener {
    /**
     * Sealed and serializable, so a result can be encoded with kotlinx.serialization and matched
     * exhaustively.
     */
    @Serializable
    sealed class DialogResult {

        @Serializable
        object Cancel : DialogResult()

        @Serializable
        data class Continue(
            val continueUrl: String,
            val continuePackageName: String?,
            val clearSelections: Boolean
        ) : DialogResult()
    }

    fun navigateBack(result: DialogResult)
}
