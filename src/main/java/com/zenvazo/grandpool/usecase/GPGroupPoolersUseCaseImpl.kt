package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.toSearchPoolerViewData
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.usecase.viewdata.toPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPGroupPoolersUseCaseImpl(private val i18N: I18N, private val tokenPoolerUseCase: GPTokenPoolerUseCase, private val groupsRepository: GPGroupsRepository) : GPGroupPoolersUseCase {
    /**
     * Both sources get the same refreshCache flag. The list keeps the group's pooler order, so the
     * pooler at index 0 gets position 1. The current user's pooler id is passed to every item. The
     * mapping runs on GPDispatchers.Default.
     */
    override fun getGroupPoolersData(groupId: Int, refreshCache: Boolean): Flow<DataState<List<GPPoolerItemViewData>, Throwable>> = combineData(
        tokenPoolerUseCase.getTokenPooler(refreshCache),
        groupsRepository.fetchGroup(groupId, refreshCache),
    ) { myPooler: Pooler, groupItem: GPGroup ->
        // Positions shown to the user start at 1
        groupItem.poolers.mapIndexed { index, item -> item.toSearchPoolerViewData().toPoolerItemViewData(i18N, index + 1, myPooler.id) }
    }.flowOn(GPDispatchers.Default)
}
