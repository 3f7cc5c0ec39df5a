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
                    removeSlipTextSingleChoice = "[P] Remove Slip",
                    removeSlipDialogNavigationData = ConfirmationDialogNavigationData(
                        title = "[P] Want to remove the BetSlip FAB button?",
                        body = "[P] You won't see the button anymore unless you place bets",
                        confirmButtonText = "[P] Yes",
                        cancelButtonText = "[P] No"
                    ),
                    learnMoreTextSingleChoice = "[P] Learn More",
                    howToUseTextSingleChoice = "[P] How to use"
                ),
                learnMoreViewData = NavigationBarSettingsPopUpViewData.LearnMoreViewData(
                    title = "[P] Title",
                    body = "[P] Body"
                ),
                closeText = "[P] Close"
            )
        )
    }
}
