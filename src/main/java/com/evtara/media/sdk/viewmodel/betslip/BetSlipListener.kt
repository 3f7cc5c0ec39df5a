package com.evtara.media.sdk.viewmodel.betslip

/**
 * Callbacks from the bet slip view model to its controller.
 */
interface BetSlipListener {
    fun navigateToBetSlip()

    fun navigateToBetSlipTutorial()

    fun skipOnboarding()
}
