package com.evtara.media.sdk.viewmodel.betslip.onboarding

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Screen contract for the bet slip onboarding prompt: two texts and two buttons, each exposed as
 * its own component view model.
 */
interface BetSlipOnboardingViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val skipButton: VMDButtonViewModel<VMDTextContent>
    val continueButton: VMDButtonViewModel<VMDTextContent>
}
