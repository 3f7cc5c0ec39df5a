package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState

/**
 * Use case for deleting a group on behalf of the current pooler.
 */
interface GPDeleteGroupUseCase {
    /**
     * Deletes the group with this id for the current token pooler.
     */
    suspend fun deleteGroup(groupId: Int): DataState<Unit, Throwable>
}
