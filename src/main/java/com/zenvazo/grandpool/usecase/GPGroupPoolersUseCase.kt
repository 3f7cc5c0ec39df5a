package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPGroupPoolersUseCase {
    /**
     * refreshCache defaults to false. The result is one group's poolers as a list wrapped in a
     * DataState.
     */
    fun getGroupPoolersData(
        groupId: Int,
        refreshCache: Boolean = false,
    ): Flow<DataState<List<GPPoolerItemViewData>, Throwable>>
}
