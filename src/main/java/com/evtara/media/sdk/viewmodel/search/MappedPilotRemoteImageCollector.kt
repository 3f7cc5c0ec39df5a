package com.evtara.media.sdk.viewmodel.search

import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each thumbnail url from the source into a remote image for the search rows.
 */
class MappedPilotRemoteImageCollector(
    private val collector: FlowCollector<PilotRemoteImage>
) : FlowCollector<Any> {
    /**
     * Unlike the futures collector this uses as?, so a non-String value gives a null url instead
     * of throwing. No placeholder is set.
     */
    override suspend fun emit(value: Any) {
        collector.emit(PilotRemoteImage(url = value as? String))
    }
}
