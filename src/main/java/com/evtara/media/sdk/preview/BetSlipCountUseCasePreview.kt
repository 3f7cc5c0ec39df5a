package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public class BetSlipCountUseCasePreview : BetSlipCountUseCase {
    /**
     * Emits a single zero and completes, so the count never changes.
     */
    override fun getCount(): Flow<Int> {
        return flowOf(0)
    }
}
