package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Injury data limited to the performers on the signed-in pooler's roster.
 */
interface GPPoolerInjuriesUseCase {
    fun getInjuriesData(): Flow<DataState<List<GPInjuryViewData>, Throwable>>
}
