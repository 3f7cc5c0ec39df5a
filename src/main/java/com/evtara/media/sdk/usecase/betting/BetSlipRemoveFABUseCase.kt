package com.evtara.media.sdk.usecase.betting

/**
 * Hides the bet slip floating button at the user's request.
 */
interface BetSlipRemoveFABUseCase {
    fun hideBetSlipFAB()
}
