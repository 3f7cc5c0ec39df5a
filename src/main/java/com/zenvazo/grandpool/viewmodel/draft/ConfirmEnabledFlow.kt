package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ConfirmEnabledFlow(
    private val source: Flow<GPProgressViewData?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Enabled unless progress is complete; a total of zero, or no progress data at all,
            // also counts as enabled.
            collector.emit(it == null || it.total != it.progress || it.total == 0f)
        }
    }
}
