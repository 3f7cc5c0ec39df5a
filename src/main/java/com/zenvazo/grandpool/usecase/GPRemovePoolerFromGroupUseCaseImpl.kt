package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single

@Single
internal class GPRemovePoolerFromGroupUseCaseImpl(
    private val groupsRepository: GPGroupsRepository
) : GPRemovePoolerFromGroupUseCase {

    /**
     * Repository takes groupId before poolerId, so the arguments are deliberately swapped when
     * forwarding.
     */
    override suspend fun removePoolerFromGroup(poolerId: Int, groupId: Int): DataState<Unit, Throwable> {
        return groupsRepository.removePoolerFromGroup(groupId, poolerId)
    }
}
