package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//region GPGroupHeaderViewModel.Thumbnail flow

public class GPGroupHeaderViewModelImplThumbnailFlow
/**
 * Cold flow mapping each upstream group view data to its thumbnail string; each collection
 * re-collects the upstream.
 */
public constructor(private val upstream: Flow<GPGroupViewData>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emission order and backpressure follow the upstream, since every value is forwarded
        // inside the same suspend call.
        upstream.collect(GPGroupHeaderViewModelImplThumbnailFlowCollector(collector))
    }
}
//endregion
