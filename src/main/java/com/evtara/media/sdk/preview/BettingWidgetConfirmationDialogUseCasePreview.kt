package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogUseCase
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogViewData

public class BettingWidgetConfirmationDialogUseCasePreview : BettingWidgetConfirmationDialogUseCase {
    /**
     * All arguments are ignored, so checkbox hiding and the sign-up link never change the result.
     */
    override fun getViewData(
        configuration: BettingConfirmationDialogConfiguration,
        hideConfirmationCheckBox: Boolean,
        signUpUrl: String?
    ): BettingWidgetConfirmationDialogViewData {
        return BettingWidgetConfirmationDialogViewData(
            title = "Open In FanDuel App",
            description = "Are you sure you want to exit the app? You will be forwarded the external app of FanDuel",
            confirm = "Continue",
            cancel = "No",
            footer = "19+ and physically located in Ontario. Gambling Problem? Call 1-866-531-2600 or visit connexontario.ca",
            dismissal = "Don\'t ask me again",
            hideConfirmationCheckBox = false
        )
    }
}
