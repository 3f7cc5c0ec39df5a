package com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog

import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration

interface BettingWidgetConfirmationDialogUseCase {
    /**
     * A null or empty sign-up URL falls back to the plain configured dialog.
     */
    fun getViewData(
        configuration: BettingConfirmationDialogConfiguration,
        hideConfirmationCheckBox: Boolean,
        signUpUrl: String?
    ): BettingWidgetConfirmationDialogViewData
}
