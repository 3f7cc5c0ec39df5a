package com.evtara.media.sdk.viewmodel.leagues.futures

import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an untyped upstream so each value passes through PilotRemoteImageCollector before reaching
 * the collector; it keeps no state between collections.
 */
internal class PilotRemoteImageFlow(private val upstream: Flow<Any?>) : Flow<PilotRemoteImage> {
    override suspend fun collect(collector: FlowCollector<PilotRemoteImage>) {
        upstream.collect(PilotRemoteImageCollector(collector))
    }
}
