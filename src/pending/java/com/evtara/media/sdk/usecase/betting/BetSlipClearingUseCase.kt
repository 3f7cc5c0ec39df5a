package com.evtara.media.sdk.usecase.betting

/**
 * Removes stale or empty bet slips from stored betting data.
 */
internal interface BetSlipClearingUseCase {
    fun cleanupOldBets()
}
