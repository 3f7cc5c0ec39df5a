package com.evtara.media.sdk.usecase.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Koin creates one shared instance, so every caller of getViewData reads through the same i18N and
 * configuration source.
 */
@Single
internal class BetSlipNavigationBarSettingsPopUpUseCaseImpl(
    val i18N: I18N,
    private val configurationUseCase: ConfigurationUseCase
) : BetSlipNavigationBarSettingsPopUpUseCase {
    /**
     * Emits a new view data each time the configuration publisher emits; nothing is emitted until
     * the first configuration arrives.
     */
    override fun getViewData(): Flow<NavigationBarSettingsPopUpViewData> {
        return configurationUseCase.configuration
            .asFlow()
            .map {
                // Learn-more title and body come from remote configuration as-is, while every
                // other string comes from i18N.
                val betSlipSettingsLearnMoreText = it.betSlip.settingsLearnMore

                // Button and close labels are uppercased here, but dialog title, body and
                // learn-more text keep their original case.
                NavigationBarSettingsPopUpViewData(
                    NavigationBarSettingsPopUpViewData.SettingsMenuViewData(
                        removeSlipFABButtonText = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_REMOVE_SLIP).uppercase(),
                        removeFABDialogNavigationData = ConfirmationDialogNavigationData(
                            title = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_REMOVE_SLIP_DIALOG_TITLE),
                            description = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_REMOVE_SLIP_DIALOG_DESCRIPTION),
                            positiveButtonText = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_REMOVE_SLIP_DIALOG_POSITIVE_BUTTON).uppercase(),
                            negativeButtonText = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_REMOVE_SLIP_DIALOG_NEGATIVE_BUTTON).uppercase()
                        ),
                        learnMoreButtonText = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_LEARN_MORE).uppercase(),
                        tutorialButtonText = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_MENU_TUTORIAL).uppercase()
                    ),
                    NavigationBarSettingsPopUpViewData.LearnMoreViewData(
                        titleText =  betSlipSettingsLearnMoreText.title,
                        bodyText = betSlipSettingsLearnMoreText.body
                    ),
                    closeButtonText = i18N.get(KWordTranslation.BET_SLIP_SETTINGS_CLOSE).uppercase()
                )
            }
    }
}
