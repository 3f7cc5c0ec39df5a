package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the thumbnail of each emitted group view data to [collector].
 */
public class GPGroupHeaderViewModelImplThumbnailFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException if a value is not GPGroupViewData; the wrapping
     * flows only pass that type.
     */
    override suspend fun emit(value: T) = collector.emit((value as GPGroupViewData).thumbnail)
}
