package com.evtara.media.sdk.viewmodel.search

import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect re-collects the source and wraps the collector, so mapping runs per
 * collector, not once.
 */
class MappedPilotRemoteImageFlow(flow: Flow<Any>) : Flow<PilotRemoteImage> {
    private val source: Flow<Any>

    override suspend fun collect(collector: FlowCollector<PilotRemoteImage>) {
        source.collect(MappedPilotRemoteImageCollector(collector))
    }

    init {
        source = flow
    }
}
