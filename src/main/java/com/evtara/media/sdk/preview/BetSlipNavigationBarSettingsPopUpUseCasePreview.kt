package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.betting.BetSlipNavigationBarSettingsPopUpUseCase
import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public class BetSlipNavigationBarSettingsPopUpUseCasePreview : BetSlipNavigationBarSettingsPopUpUseCase {
    override fun getViewData(): Flow<NavigationBarSettingsPopUpViewData> {
        // Every string carries the [P] prefix to mark it as preview text; emitted once.
        return flowOf(
            NavigationBarSettingsPopUpViewData(
                settingsMenuViewData = NavigationBarSettingsPopUpViewData.SettingsMenuViewData(
                    removeSlipFABButtonText = "[P] Remove Slip",
                    removeFABDialogNavigationData = ConfirmationDialogNavigationData(
                        title = "[P] Want to remove the BetSlip FAB button?",
                        description = "[P] You won't see the button anymore unless you place bets",
                        negativeButtonText = "[P] Yes",
                        positiveButtonText = "[P] No"
                    ),
                    learnMoreButtonText = "[P] Learn More",
                    tutorialButtonText = "[P] How to use"
                ),
                learnMoreViewData = NavigationBarSettingsPopUpViewData.LearnMoreViewData(
                    titleText = "[P] Title",
                    bodyText = "[P] Body"
                ),
                closeButtonText = "[P] Close"
            )
        )
    }
}
