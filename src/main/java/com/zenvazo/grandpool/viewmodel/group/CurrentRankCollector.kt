package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.FlowCollector

class CurrentRankCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forwards currentRank unchanged.
        collector.emit((value as GPGroupViewData).currentRank)
    }
}
