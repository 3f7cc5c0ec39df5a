package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//region GPGroupHeaderViewModel.Total status flow

public class GPGroupHeaderViewModelImplTotalRankStatusFlow
/**
 * Cold flow emitting true for NotMember statuses and false for all others; each collection
 * re-collects the upstream.
 */
public constructor(private val upstream: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Duplicate statuses produce duplicate Booleans, since nothing here drops repeated values.
        upstream.collect(GPGroupHeaderViewModelImplTotalRankStatusFlowCollector(collector))
    }
}
//endregion
