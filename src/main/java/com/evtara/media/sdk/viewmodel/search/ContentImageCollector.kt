package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.FlowCollector

internal class ContentImageCollector(private val collector: FlowCollector<PilotRemoteImage?>) : FlowCollector<String> {

    /**
     * Every URL string, including an empty one, becomes an image carrying the team placeholder.
     */
    override suspend fun emit(value: String) =
        collector.emit(
            PilotRemoteImage(
                value,
                ZenvaZoImageResources.TEAM_PLACEHOLDER
            )
        )
}
