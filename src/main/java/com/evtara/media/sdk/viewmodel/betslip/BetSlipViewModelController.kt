package com.evtara.media.sdk.viewmodel.betslip

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class BetSlipViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val userPreferencesUseCase: UserPreferencesUseCase
) : BaseDeclarativeViewModelController<BetSlipViewModel, BetSlipNavigationDelegate>(), BetSlipListener {
    /**
     * True while the bet slip is open; passed to the view model factory so the view model can
     * react.
     */
    private val betSlipOpenedFlow = MutableStateFlow(false)
    override val viewModel: BetSlipViewModel = viewModelFactory.createBetSlipViewModel(viewModelScope, this, betSlipOpenedFlow)

    /**
     * Opening the bet slip also marks onboarding as shown so the prompt is not offered again.
     */
    override fun navigateToBetSlip() {
        betSlipOpenedFlow.value = true
        navigationDelegate?.openBetSlip()
        userPreferencesUseCase.setBetSlipOnboardingShown()
    }

    override fun navigateToBetSlipTutorial() {
        navigationDelegate?.navigateToBetSlipTutorial()
        userPreferencesUseCase.setBetSlipOnboardingShown()
    }

    /**
     * Reset on return to the screen, since the bet slip is no longer open.
     */
    override fun onAppear() {
        super.onAppear()
        betSlipOpenedFlow.value = false
    }

    /**
     * Skipping only records that onboarding was shown; no navigation happens.
     */
    override fun skipOnboarding() {
        userPreferencesUseCase.setBetSlipOnboardingShown()
    }
}
