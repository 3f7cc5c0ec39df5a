package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState

/**
 * Removes the current user from the given group.
 */
interface GPLeaveGroupUseCase {
    suspend fun leaveGroup(groupId: Int): DataState<Unit, Throwable>
}
