package com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single
import java.util.Locale

@Single
class BettingWidgetConfirmationDialogUseCaseImpl(
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val i18N: I18N
) : BettingWidgetConfirmationDialogUseCase {
    override fun getViewData(
        configuration: BettingConfirmationDialogConfiguration,
        hideConfirmationCheckBox: Boolean,
        signUpUrl: String?
    ): BettingWidgetConfirmationDialogViewData {
        // An empty URL counts as none, so no sign-up link is shown for it.
        val urlToDisplay = signUpUrl?.takeIf { it.isNotEmpty() }

        val signUpConfirmed = userPreferencesUseCase.isBettingSignUpConfirmed()
        // Non-null only while the sign-up has not been confirmed yet
        val confirmationTokenToDisplay: Boolean? = signUpConfirmed.takeIf { !it }

        var confirmationData: BettingWidgetConfirmationDialogViewData? = null

        // The sign-up variant needs both a link to open and a sign-up that is not yet confirmed;
        // otherwise the configured texts are used.
        if (urlToDisplay != null && confirmationTokenToDisplay != null) {
            val signUpAccessibilityViewData = AccessibilityViewData(
                i18N[KWordTranslation.BET_SLIP_CONFIRMATION_SIGN_UP_ACCESSIBILITY]
            )

            // Title and description come from translations here rather than the configuration,
            // unlike the fallback.
            confirmationData = BettingWidgetConfirmationDialogViewData(
                title = i18N[KWordTranslation.BET_SLIP_CONFIRMATION_TITLE],
                description = i18N[KWordTranslation.BET_SLIP_CONFIRMATION_DESCRIPTION],
                confirm = configuration.confirm,
                cancel = configuration.cancel,
                footer = configuration.footer,
                dismissal = configuration.dismissal ?: "",
                hideConfirmationCheckBox = hideConfirmationCheckBox,
                signUpText = i18N[KWordTranslation.BET_SLIP_CONFIRMATION_SIGN_UP].uppercase(
                    Locale.ROOT
                ),
                signUpDeeplinkUrl = urlToDisplay,
                signUpAccessibilityViewData = signUpAccessibilityViewData
            )
        }

        // Without sign-up, the sign-up text and link stay null.
        return confirmationData ?: BettingWidgetConfirmationDialogViewData(
            title = configuration.title,
            description = configuration.description,
            confirm = configuration.confirm,
            cancel = configuration.cancel,
            footer = configuration.footer,
            dismissal = configuration.dismissal ?: "",
            hideConfirmationCheckBox = hideConfirmationCheckBox
        )
    }
}
