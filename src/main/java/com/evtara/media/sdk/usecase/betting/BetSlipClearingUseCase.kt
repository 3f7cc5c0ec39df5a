package com.evtara.media.sdk.usecase.betting

/**
 * Removes stale or empty bet slips from stored betting data.
 */
interface BetSlipClearingUseCase {
    fun cleanupOldBets()
}
