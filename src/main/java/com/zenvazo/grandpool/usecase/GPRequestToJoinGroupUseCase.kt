package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState

interface GPRequestToJoinGroupUseCase {
    /**
     * Sends a join request for the current pooler; result is DataState rather than thrown errors.
     */
    suspend fun requestToJoinGroup(groupId: Int): DataState<Unit, Throwable>
}
