package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//region GPGroupHeaderViewModel.Total flow

public class GPGroupHeaderViewModelImplTotalRankFlow
/**
 * Cold flow mapping each upstream group view data to its total rank string; each collection
 * re-collects the upstream.
 */
public constructor(private val upstream: Flow<GPGroupViewData>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emission order follows the upstream because each value is forwarded before the next is
        // requested.
        upstream.collect(GPGroupHeaderViewModelImplTotalRankFlowCollector(collector))
    }
}
//endregion
