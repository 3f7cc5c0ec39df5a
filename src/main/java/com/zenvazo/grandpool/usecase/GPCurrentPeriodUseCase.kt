package com.zenvazo.grandpool.usecase

import kotlinx.coroutines.flow.Flow

interface GPCurrentPeriodUseCase {
    /**
     * Emits the nearest period number, or 0 when none is known.
     */
    fun currentPeriod(): Flow<Int>
}
