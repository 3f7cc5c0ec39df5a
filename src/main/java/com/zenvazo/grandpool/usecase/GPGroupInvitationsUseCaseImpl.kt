package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationOrigin
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.zenvazo.grandpool.usecase.viewdata.mapInvitationToViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPGroupInvitationsUseCaseImpl(
    private val repository: GPGroupsRepository,
    private val gpTokenPoolerUseCase: GPTokenPoolerUseCase,
) : GPGroupInvitationsUseCase {
    /**
     * Only PENDING invitations are kept. The admin and pooler filters split them by origin, and
     * every other invitation is dropped.
     */
    private fun List<GPGroupInvitation>.filterAdminInvitations() =
        filter { it.status == GPGroupInvitationStatus.PENDING && it.origin == GPGroupInvitationOrigin.ADMIN }

    private fun List<GPGroupInvitation>.filterPoolerInvitations() =
        filter { it.status == GPGroupInvitationStatus.PENDING && it.origin == GPGroupInvitationOrigin.POOLER }

    override fun getPoolerInvitations(groupId: Int): Flow<DataState<GPGroupInvitationsViewData, Throwable>> {
        // Admin-origin invitations are reduced to pooler ids. Pooler-origin ones are mapped
        // relative to the current pooler's id. Neither fetch asks for a cache refresh.
        return gpTokenPoolerUseCase.getTokenPooler()
            .combineData(repository.fetchGroupInvitations(groupId)) { pooler, groupInvitations ->
                GPGroupInvitationsViewData(
                    groupInvitations.filterAdminInvitations()
                        .map { it.pooler.id },
                    groupInvitations.filterPoolerInvitations()
                        .mapInvitationToViewData(pooler.id),
                )
            }
            .flowOn(GPDispatchers.Default)
    }
}
