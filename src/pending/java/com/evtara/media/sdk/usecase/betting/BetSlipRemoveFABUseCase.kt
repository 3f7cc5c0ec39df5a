package com.evtara.media.sdk.usecase.betting

/**
 * Hides the bet slip floating button at the user's request.
 */
internal interface BetSlipRemoveFABUseCase {
    fun hideBetSlipFAB()
}
