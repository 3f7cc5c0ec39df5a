package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream must emit Boolean values, because each one is passed to ProgressInvertedCollector.
 */
class ProgressInvertedFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProgressInvertedCollector(collector))
    }
}
