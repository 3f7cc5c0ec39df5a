package ca.talveno.mobile.android.main.activity

import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelController
import kotlinx.coroutines.flow.combine

/**
 * Keeps content accessibility in step with the bet slip and its onboarding prompt.
 */
private class VisibilityObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.betSlipController.viewModel
            .flowForProperty(IsHiddenReference.instance)
            .combine(
                activity.betSlipController.viewModel.onboardingPrompt.flowForProperty(
                    OnboardingHiddenReference.instance
                )
            ) { isHidden, isOnboardingHidden ->
                BothFlagsOr().combine(isHidden, isOnboardingHidden)
            }
            .collect(AccessibilityCollector(activity))
    }
}

/**
 * Follows the bet slip's visibility for [activity] until the calling coroutine is cancelled.
 */
internal suspend fun BetSlipViewModelController.visibilityObserver(activity: MainActivity) = VisibilityObserver(activity).observe()
