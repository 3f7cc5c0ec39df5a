package ca.talveno.mobile.android.main.activity

import kotlinx.coroutines.flow.combine

/**
 * Keeps content accessibility in step with the bet slip and its onboarding prompt.
 */
private class VisibilityObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.betSlipViewModelController.viewModel
            .flowForProperty(IsHiddenReference.instance)
            .combine(
                activity.betSlipViewModelController.viewModel.onboardingPrompt.flowForProperty(
                    OnboardingHiddenReference.instance
                )
            ) { isHidden, isOnboardingHidden ->
                BothFlagsOr().combine(isHidden, isOnboardingHidden)
            }
            .collect(AccessibilityCollector(activity))
    }
}
