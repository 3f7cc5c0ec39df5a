package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Supplies performer view data as a flow of DataState, with Throwable for errors.
 */
interface GPPoolerPerformerUseCase {
    fun getPerformersData(): Flow<DataState<PerformersViewData, Throwable>>
}
