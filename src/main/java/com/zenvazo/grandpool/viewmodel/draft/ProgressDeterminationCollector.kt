package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDProgressDetermination
import kotlinx.coroutines.flow.FlowCollector

class ProgressDeterminationCollector(private val collector: FlowCollector<VMDProgressDetermination>) : FlowCollector<GPProgressViewData?> {

    /**
     * A null value emits a default VMDProgressDetermination; otherwise progress and total are
     * copied, e.g. 3 of 10.
     */
    override suspend fun emit(value: GPProgressViewData?) {
        collector.emit(value?.let{
            VMDProgressDetermination(it.progress, it.total)
        } ?: VMDProgressDetermination())
    }
}
