package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData

import kotlinx.coroutines.flow.FlowCollector

internal class GPDraftProgressCompletionCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<GPProgressViewData?> {

    /**
     * Null progress counts as completed. Completion means exact float equality, so total 10f with
     * progress 9.999f reports false. With total 0f it is true whatever the progress.
     */
    override suspend fun emit(value: GPProgressViewData?) {
        // Missing progress or an empty total also counts as completed
        val completed = value == null || value.total == value.progress || value.total == 0f
        // Emits on every upstream value, so a repeated progress value emits the same flag again.
        collector.emit(completed)
    }

}
