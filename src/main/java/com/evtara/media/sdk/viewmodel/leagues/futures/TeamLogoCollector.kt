package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.PilotRemoteImage

import kotlinx.coroutines.flow.FlowCollector

internal class TeamLogoCollector(
    private val collector: FlowCollector<PilotRemoteImage>
) : FlowCollector<String?> {
    /**
     * A null logo URL is still emitted, so the team placeholder shows instead.
     */
    override suspend fun emit(value: String?) {
        collector.emit(PilotRemoteImage(value, ZenvaZoImageResources.TEAM_PLACEHOLDER))
    }
}
