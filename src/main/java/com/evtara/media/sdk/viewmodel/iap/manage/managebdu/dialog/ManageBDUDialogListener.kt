package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import kotlinx.serialization.Serializable

interface ManageBDUDialogListener {

    fun navigateBack(result: DialogResult)

    /**
     * Serializable so the result can cross navigation as data; CANCEL covers any dismissal without
     * a choice.
     */
    @Serializable
    enum class DialogResult {
        CANCEL,
        UNLINK,
        REPLACE
    }
}
