package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Confirmation dialog shown before leaving for a betting destination; every exit path reports
 * exactly one result to the listener.
 */
class BettingWidgetConfirmationDialogViewModelImpl(
    private val navigationData: BettingConfirmationDialogNavigationData,
    private val listener: BettingWidgetConfirmationDialogListener,
    coroutineScope: CoroutineScope,
    useCase: BettingWidgetConfirmationDialogUseCase,
    userPreferencesUseCase: UserPreferencesUseCase
) : VMDViewModelImpl(coroutineScope), BettingWidgetConfirmationDialogViewModel {
    /**
     * View data is computed once at construction; the buttons and texts below read this snapshot
     * and never refresh.
     */
    private val viewData = useCase.getViewData(
        navigationData.dialogConfiguration,
        navigationData.hideConfirmationCheckBox,
        navigationData.signUpUrl
    )

    override val titleText: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.title, coroutineScope)

    override val signUpButton: VMDButtonViewModel<TextTwoImagesContent> = VMDButtonViewModelImpl(
        coroutineScope,
        TextTwoImagesContent(
            viewData.signUpText ?: "",
            ZenvaZoImageResources.BETTING_PROVIDER_HORIZONTAL,
            ZenvaZoImageResources.EXTERNAL_APP
        )
    ).apply {
        // A null sign-up text hides the button; the empty-string fallback above only keeps the
        // content non-null.
        isHidden = viewData.signUpText == null
        setAction {
            // Sign-up always continues without clearing selections, and falls back to an empty URL
            // when no deeplink is given.
            listener.navigateBack(
                BettingWidgetConfirmationDialogListener.DialogResult.Continue(
                    viewData.signUpDeeplinkUrl ?: "",
                    navigationData.continuePackageName,
                    false
                )
            )
            userPreferencesUseCase.setBettingSignUpConfirmed()
        }
    }

    override val signUpButtonAccessibility: AccessibilityViewData =
        viewData.signUpAccessibilityViewData

    override val descriptionText: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.description, coroutineScope)

    override val confirmButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText(viewData.confirm, coroutineScope) {
            setAction {
                listener.navigateBack(
                    BettingWidgetConfirmationDialogListener.DialogResult.Continue(
                        navigationData.continueUrl,
                        navigationData.continuePackageName,
                        navigationData.clearSelectionsOnContinue
                    )
                )
                // The checkbox is read at tap time, so a hidden checkbox that is still off never
                // disables the warning.
                if (confirmationCheckBox.isOn) {
                    userPreferencesUseCase.setFanDuelNavigationWarningDisabled()
                }
                // A visible sign-up button means sign-up was offered, so confirming also records
                // it as acknowledged.
                if (!signUpButton.isHidden) {
                    userPreferencesUseCase.setBettingSignUpConfirmed()
                }
            }
        }

    override val cancelButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText(viewData.cancel, coroutineScope) {
            setAction {
                // Cancel reports the same result as dismissing the dialog in onDismiss.
                listener.navigateBack(BettingWidgetConfirmationDialogListener.DialogResult.Cancel)
            }
        }

    override val footerText: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.footer, coroutineScope)

    override val confirmationCheckBox: VMDToggleViewModelImpl<VMDTextContent> =
        VMDComponents.Toggle.withText(
            viewData.dismissal ?: "",
            false,
            coroutineScope
        ) {
            // Hiding follows the view data rather than the navigation flag directly, so the use
            // case may override it.
            isHidden = viewData.hideConfirmationCheckBox
        }

    override fun onDismiss() {
        listener.navigateBack(BettingWidgetConfirmationDialogListener.DialogResult.Cancel)
    }
}
