package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData

/**
 * Everything the navigation bar settings pop-up shows: the menu, the learn-more page and the close
 * label.
 */
data class NavigationBarSettingsPopUpViewData(
    val settingsMenuViewData: SettingsMenuViewData,
    val learnMoreViewData: LearnMoreViewData,
    val closeButtonText: String
) {
    /**
     * Labels for the settings menu plus the confirmation dialog shown before the slip button is
     * removed.
     */
    data class SettingsMenuViewData(
        val removeSlipFABButtonText: String,
        val removeFABDialogNavigationData: ConfirmationDialogNavigationData,
        val learnMoreButtonText: String,
        val tutorialButtonText: String
    )

    data class LearnMoreViewData(
        val titleText: String,
        val bodyText: String
    )
}
