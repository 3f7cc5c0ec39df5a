package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState

/**
 * Sends a group invitation to another pooler.
 */
interface GPInviteToJoinGroupUseCase {
    suspend fun invite(poolerId: Int, groupId: Int): DataState<Unit, Throwable>
}
