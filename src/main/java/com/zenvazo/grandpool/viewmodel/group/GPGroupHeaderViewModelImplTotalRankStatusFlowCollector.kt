package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards whether each emitted group status is [GPGroupStatus.NotMember] to [collector].
 */
public class GPGroupHeaderViewModelImplTotalRankStatusFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * An is-check instead of a cast, so any other value, including null, emits false rather than
     * throwing.
     */
    override suspend fun emit(value: T) = collector.emit(value is GPGroupStatus.NotMember)
}
