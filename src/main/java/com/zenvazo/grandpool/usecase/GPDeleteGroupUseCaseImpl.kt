package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
internal class GPDeleteGroupUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val groupsRepository: GPGroupsRepository
) : GPDeleteGroupUseCase {
    /**
     * Waits for the first non-pending token pooler state, so the delete runs only once the pooler
     * id is known or its lookup has failed.
     */
    override suspend fun deleteGroup(groupId: Int): DataState<Unit, Throwable> {
        // A token pooler error is passed on unchanged as an Error and the repository is never
        // called.
        return when (val datastate = tokenPoolerUseCase.getTokenPooler()
            .filter { !it.isPending() }
            .first()
        ) {
            is DataState.Error -> DataState.Error(datastate.error)
            is DataState.Data -> groupsRepository.deleteGroup(groupId, datastate.value.id)
            // Pending states are filtered out above
            is DataState.Pending -> throw IllegalStateException()
        }
    }
}
