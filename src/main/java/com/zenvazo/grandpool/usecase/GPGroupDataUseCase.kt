package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPGroupDataUseCase {
    /**
     * refreshCache defaults to false, so callers get cached data unless they ask for a refresh.
     */
    fun getGroupData(groupId: Int, refreshCache: Boolean = false): Flow<DataState<GPGroupViewData, Throwable>>
}
