package com.evtara.media.sdk.viewmodel.dialog.confirmation

import kotlinx.serialization.Serializable

interface ConfirmationDialogListener {

    @Serializable
    sealed class DialogResult {

        @Serializable
        object Continue : DialogResult()

        @Serializable
        object Cancel : DialogResult()
    }

    fun navigateBack(result: DialogResult)
}
