package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//region GPGroupHeaderViewModel.Special flow

public class GPGroupHeaderViewModelImplSpecialFlow
/**
 * Cold flow that maps each upstream group status to a Boolean; nothing runs until collected, and
 * each collection re-collects the upstream.
 */
public constructor(private val upstream: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Mapping is done by the collector class; completion, cancellation and upstream errors
        // pass straight through to the caller.
        upstream.collect(GPGroupHeaderViewModelImplSpecialFlowCollector(collector))
    }
}
//endregion
