package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.usecase.viewdata.mapGroupToViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.flatMapLatestDataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
internal class GPStandingsGroupsUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val groupsRepository: GPGroupsRepository
) : GPStandingsGroupsUseCase {

    /**
     * The groups fetch waits for the token pooler and restarts on every new pooler, dropping the
     * previous request. The same refreshCache flag is applied to both steps. The pooler id is
     * passed on so the mapping can tell the user's own entries apart.
     */
    override fun getUserStandingsGroupsData(refreshCache: Boolean): Flow<DataState<GPUserGroupsViewData, Throwable>> {
        return tokenPoolerUseCase.getTokenPooler(refreshCache)
            .flatMapLatestDataState { pooler ->
                groupsRepository.fetchPoolerGroups(poolerId = pooler.id, refreshCache = refreshCache).mapValue { groups ->
                    GPUserGroupsViewData(
                        groups = groups.mapGroupToViewData(pooler.id)
                    )
                }
            }
            .flowOn(GPDispatchers.Default)
    }
}
