package com.evtara.media.sdk.usecase.betting

import kotlinx.coroutines.flow.Flow

/**
 * Exposes the live number of bets across all slips.
 */
interface BetSlipCountUseCase {
    fun getCount(): Flow<Int>
}
