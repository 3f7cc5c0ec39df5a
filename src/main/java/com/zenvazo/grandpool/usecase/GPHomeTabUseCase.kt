package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Home tab pooler data, emitted as a stream of load states.
 */
interface GPHomeTabUseCase {
    fun getPoolerViewData(): Flow<DataState<GPPoolerViewData, Throwable>>
    /**
     * Loads the pooler with the given id.
     */
    fun getPoolerViewData(poolerId: Int): Flow<DataState<GPPoolerViewData, Throwable>>
}
