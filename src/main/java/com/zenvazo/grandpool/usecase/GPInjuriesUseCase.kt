package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Injury list joined with the pool's performers for display.
 */
interface GPInjuriesUseCase {
    fun getInjuredPlayersData(): Flow<DataState<List<GPInjuryViewData>, Throwable>>
}
