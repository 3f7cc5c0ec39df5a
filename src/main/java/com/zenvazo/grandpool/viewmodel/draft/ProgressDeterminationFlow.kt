package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDProgressDetermination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream must emit GPProgressViewData or null, because each one is passed to
 * ProgressDeterminationCollector.
 */
class ProgressDeterminationFlow(private val upstream: Flow<GPProgressViewData?>) : Flow<VMDProgressDetermination> {

    override suspend fun collect(collector: FlowCollector<VMDProgressDetermination>) {
        upstream.collect(ProgressDeterminationCollector(collector))
    }
}
