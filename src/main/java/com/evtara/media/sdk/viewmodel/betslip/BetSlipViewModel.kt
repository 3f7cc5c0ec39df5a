package com.evtara.media.sdk.viewmodel.betslip

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Declarative view model for the bet slip button and its count badge.
 */
interface BetSlipViewModel: VMDViewModel {
    val betSlipBackground: VMDImageViewModel
    val betSlipInfoBackground: VMDImageViewModel
    val betSlipInfoNumber: VMDTextViewModel
    val buttonAccessibility: AccessibilityViewData
    val betSlipInfoNumberAccessibility: AccessibilityViewData

    val onboardingPrompt: BetSlipOnboardingViewModel
    /**
     * Invoked when the bet slip button is activated.
     */
    val actionBlock: () -> Unit

    /**
     * Writable so the host can hide the button regardless of other state.
     */
    var forceButtonHidden: Boolean
}
