package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the total rank of each emitted group view data to [collector].
 */
public class GPGroupHeaderViewModelImplTotalRankFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException for any value not of GPGroupViewData; only the
     * total rank flow supplies this.
     */
    override suspend fun emit(value: T) = collector.emit((value as GPGroupViewData).totalRank)
}
