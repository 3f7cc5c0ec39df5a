package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.PilotRemoteImage

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerLogoCollector(
    private val collector: FlowCollector<PilotRemoteImage>
) : FlowCollector<String?> {
    /**
     * Players also fall back to the team placeholder image when the URL is null.
     */
    override suspend fun emit(value: String?) {
        collector.emit(PilotRemoteImage(value, ZenvaZoImageResources.TEAM_PLACEHOLDER))
    }
}
