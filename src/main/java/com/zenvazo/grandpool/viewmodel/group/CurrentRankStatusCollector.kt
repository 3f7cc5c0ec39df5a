package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import kotlinx.coroutines.flow.FlowCollector

class CurrentRankStatusCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // True only for NotMember. Any other type throws ClassCastException.
        collector.emit((value as GPGroupStatus) is GPGroupStatus.NotMember)
    }
}
