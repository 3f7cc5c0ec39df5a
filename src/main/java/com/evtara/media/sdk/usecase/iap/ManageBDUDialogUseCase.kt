package com.evtara.media.sdk.usecase.iap

import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData

interface ManageBDUDialogUseCase {
    /**
     * Synchronous lookup; returns the dialog texts for the given dialog type.
     */
    fun getViewData(type: ManageBDUDialogDialogNavigationData.Type): ManageBDUDialogViewData
}
