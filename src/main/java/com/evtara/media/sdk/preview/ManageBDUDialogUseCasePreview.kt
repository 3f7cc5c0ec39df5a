package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.iap.ManageBDUDialogUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogViewData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData

class ManageBDUDialogUseCasePreview : ManageBDUDialogUseCase {
    override fun getViewData(type: ManageBDUDialogDialogNavigationData.Type): ManageBDUDialogViewData {

        // Each field holds its own name, so the preview shows where each text lands.
        return ManageBDUDialogViewData(
            title = "title",
            description = "description",
            cancelString = "cancel",
            continueText = "continue",
            error = "error",
        )
    }
}
