package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogViewData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Builds the confirmation dialog texts for the manage-BDU screen; every string is read from I18N
 * on each call, so the current translations are used.
 */
@Single
class ManageBDUDialogUseCaseImpl(
    private val i18N: I18N,
) : ManageBDUDialogUseCase {
    private fun replaceDialogData(): ManageBDUDialogViewData {
        return ManageBDUDialogViewData(
            title = i18N.get(KWordTranslation.MANAGE_BDU_REPLACE_TITLE),
            description = i18N.get(KWordTranslation.MANAGE_BDU_REPLACE_DESCRIPTION),
            cancelString = i18N.get(KWordTranslation.MANAGE_BDU_REPLACE_CANCEL),
            continueText = i18N.get(KWordTranslation.MANAGE_BDU_REPLACE_CONTINUE),
            error = i18N.get(KWordTranslation.MANAGE_BDU_ERROR),
        )
    }

    /**
     * Only the title, description and button keys differ from the replace dialog; both dialogs
     * share the same error text.
     */
    private fun unlinkDialogData(): ManageBDUDialogViewData {
        return ManageBDUDialogViewData(
            title = i18N.get(KWordTranslation.MANAGE_BDU_UNLINK_TITLE),
            description = i18N.get(KWordTranslation.MANAGE_BDU_UNLINK_DESCRIPTION),
            cancelString = i18N.get(KWordTranslation.MANAGE_BDU_UNLINK_CANCEL),
            continueText = i18N.get(KWordTranslation.MANAGE_BDU_UNLINK_CONTINUE),
            error = i18N.get(KWordTranslation.MANAGE_BDU_ERROR),
        )
    }

    override fun getViewData(type: ManageBDUDialogDialogNavigationData.Type): ManageBDUDialogViewData {
        return when (type) {
            // The when is exhaustive over the enum with no else branch, so adding a Type fails to
            // compile until it gets its own dialog data.
            ManageBDUDialogDialogNavigationData.Type.REPLACE -> replaceDialogData()
            ManageBDUDialogDialogNavigationData.Type.UNLINK -> unlinkDialogData()
        }
    }
}
