package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPGroupInviteViewData
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single

@Single
class GPGroupInvitationResponseUseCaseImpl(private val groupRepository: GPGroupsRepository) :
    GPGroupInvitationResponseUseCase {
    override suspend fun respondToGroupInvitation(
        invitation: GPGroupInviteViewData,
        accept: Boolean,
    ): DataState<GPGroupInvitation, Throwable> {
        // Only ACCEPTED or REJECTED are ever sent from here. The admin flag and ids pass through
        // unchanged from the view data.
        return groupRepository.respondToGroupInvitation(
            isAdmin = invitation.isAdmin,
            poolerId = invitation.poolerId,
            groupId = invitation.groupId,
            invitationId = invitation.inviteId,
            status =
                if (accept) {
                    GPGroupInvitationStatus.ACCEPTED
                } else {
                    GPGroupInvitationStatus.REJECTED
                },
        )
    }
}
