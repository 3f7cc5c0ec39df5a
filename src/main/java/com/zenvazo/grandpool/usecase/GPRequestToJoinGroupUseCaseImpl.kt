package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPGroupInvitationOrigin
import com.zenvazo.grandpool.model.GPRequestGroupInvitation
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
internal class GPRequestToJoinGroupUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val groupsRepository: GPGroupsRepository
) : GPRequestToJoinGroupUseCase {

    override suspend fun requestToJoinGroup(groupId: Int): DataState<Unit, Throwable> {
        // Waits for the first non-pending token state, so this suspends until the pooler is loaded
        // or fails.
        when (val state = tokenPoolerUseCase.getTokenPooler().filter { !it.isPending() }.first()) {
            is DataState.Data -> {
                // Origin POOLER with approval needed marks this as the pooler asking to join, not
                // an invitation.
                val requestGroupInvitation = GPRequestGroupInvitation(
                    poolerId = state.value.id,
                    groupId = groupId,
                    origin = GPGroupInvitationOrigin.POOLER,
                    poolerRequested = true
                )
                return groupsRepository.requestToJoinGroup(requestGroupInvitation)
            }

            is DataState.Error ->
                return DataState.Error(state.error)

            is DataState.Pending ->
                throw IllegalStateException()
        }
    }
}
