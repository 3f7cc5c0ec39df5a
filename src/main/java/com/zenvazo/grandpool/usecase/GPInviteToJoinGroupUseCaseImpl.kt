package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPGroupInvitationOrigin
import com.zenvazo.grandpool.model.GPRequestGroupInvitation
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single

@Single
class GPInviteToJoinGroupUseCaseImpl(
    private val repository: GPGroupsRepository
): GPInviteToJoinGroupUseCase {

    /**
     * An invitation made by an admin, not a request to join: origin is ADMIN and
     * isJoinGroupRequest is false, both sent to the repository as is.
     */
    override suspend fun invite(poolerId: Int, groupId: Int): DataState<Unit, Throwable> {
        return repository.requestToJoinGroup(GPRequestGroupInvitation(
            poolerId = poolerId,
            groupId = groupId,
            origin = GPGroupInvitationOrigin.ADMIN,
            poolerRequested = false
        ))
    }
}
