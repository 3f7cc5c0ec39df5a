package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.Pooler
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
class GPLeaveGroupUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val removePoolerFromGroupUseCase: GPRemovePoolerFromGroupUseCase
) : GPLeaveGroupUseCase {

    override suspend fun leaveGroup(groupId: Int): DataState<Unit, Throwable> {
        // Waits for the first settled pooler state; a flow that only ever emits pending states
        // suspends this call indefinitely.
        val poolerFetchState = tokenPoolerUseCase.getTokenPooler()
            .filter { dataState -> !dataState.isPending() }
            .first()

        // Only the pooler lookup's error is mapped here; the removal call's own result is returned
        // unchanged.
        return when (poolerFetchState) {
            is DataState.Error<Pooler, Throwable> -> {
                DataState.Error(poolerFetchState.error)
            }
            is DataState.Data<Pooler, Throwable> -> {
                val pooler = poolerFetchState.value
                removePoolerFromGroupUseCase.removePoolerFromGroup(
                    poolerId = pooler.id,
                    groupId = groupId
                )
            }
            // Pending states are filtered out above
            is DataState.Pending -> throw IllegalStateException()
        }
    }
}
