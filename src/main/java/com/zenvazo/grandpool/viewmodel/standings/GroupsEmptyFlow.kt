package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupsEmptyFlow(private val flow: Flow<GPUserGroupsViewData>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // True for an empty group list; emitted for every upstream value, including repeats of
            // the same answer.
            collector.emit(it.groups.isEmpty())
        }
    }
}
