package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every progress value from the source to a completion flag, one Boolean per upstream
 * emission; nothing is filtered or deduplicated.
 */
internal class GPDraftProgressCompletionFlow(private val source: Flow<GPProgressViewData?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val draftProgressFlowCollector = GPDraftProgressCompletionCollector(collector)
        source.collect(draftProgressFlowCollector)
    }
}
