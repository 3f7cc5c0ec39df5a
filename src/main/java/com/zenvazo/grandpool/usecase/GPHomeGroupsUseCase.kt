package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPHomeGroupsUseCase {
    /**
     * Callers that omit refreshCache pass false.
     */
    fun getUserGroupsData(refreshCache: Boolean = false): Flow<DataState<GPUserGroupsViewData, Throwable>>
}
