package com.evtara.media.sdk.viewmodel.betslip.onboarding

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.betslip.BetSlipListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Texts are resolved once at construction, so a later language change does not update them. Both
 * buttons only forward to the listener and hold no state here.
 */
class BetSlipOnboardingViewModelImpl(
    i18N: I18N,
    listener: BetSlipListener,
    coroutineScope: CoroutineScope,
    isOnboardingShown: Flow<Boolean>
) : VMDViewModelImpl(coroutineScope), BetSlipOnboardingViewModel {

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.BET_SLIP_ONBOARDING_TITLE),
        coroutineScope
    )

    override val description: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.BET_SLIP_ONBOARDING_DESCRIPTION),
        coroutineScope
    )

    /**
     * The configuration block runs with the new button as receiver, so this is the button being
     * built.
     */
    override val skipButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        i18N.get(KWordTranslation.BET_SLIP_ONBOARDING_SKIP_BUTTON),
        coroutineScope
    ) {
        // The skip button calls listener.skipOnboarding() and never opens the tutorial.
        bindSkipButtonAction(listener, this)
    }


    override val continueButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        i18N.get(KWordTranslation.BET_SLIP_ONBOARDING_CONTINUE_BUTTON),
        coroutineScope
    ) {
        // The continue button calls listener.navigateToBetSlipTutorial(). Skip and continue differ
        // only in this call.
        bindContinueButtonAction(listener, this)
    }

    /**
     * Each value emitted by isOnboardingShown is used directly as this view model's hidden flag.
     * It is not inverted.
     */
    init {
        bindHidden(isOnboardingShown)
    }

    private fun bindContinueButtonAction(listener: BetSlipListener, button: VMDButtonViewModelImpl<VMDTextContent>) {
        button.setAction {
            onContinueClicked(listener)
        }
    }

    private fun onContinueClicked(listener: BetSlipListener) {
        listener.navigateToBetSlipTutorial()
    }

    private fun bindSkipButtonAction(listener: BetSlipListener, button: VMDButtonViewModelImpl<VMDTextContent>) {
        button.setAction {
            onSkipClicked(listener)
        }
    }

    private fun onSkipClicked(listener: BetSlipListener) {
        listener.skipOnboarding()
    }
}
