package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.group.GPGroup
import com.dralanor.trikot.datasources.DataState

interface GPCreateGroupUseCase {
    /**
     * Failure is returned inside the DataState rather than thrown.
     */
    suspend fun createGroup(name: String, isPublic: Boolean): DataState<GPGroup, Throwable>
}
