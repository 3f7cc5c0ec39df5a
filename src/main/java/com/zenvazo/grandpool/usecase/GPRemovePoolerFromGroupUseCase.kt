package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState

interface GPRemovePoolerFromGroupUseCase {
    /**
     * Caller passes pooler first, group second; failures come back as DataState.Error, not
     * exceptions.
     */
    suspend fun removePoolerFromGroup(poolerId: Int, groupId: Int): DataState<Unit, Throwable>
}
