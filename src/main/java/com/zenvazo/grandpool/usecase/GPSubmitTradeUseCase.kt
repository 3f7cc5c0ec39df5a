package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.dralanor.trikot.datasources.DataState

/**
 * Suspends until the trade completes and returns the updated roster or the failure.
 */
interface GPSubmitTradeUseCase {
    suspend fun submitTrade(categoryId: Int, performerId: Int): DataState<GPPoolerRosterUpdate, Throwable>
}
