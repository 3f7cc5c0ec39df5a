package com.evtara.media.sdk.viewmodel.leagues.futures

import com.dralanor.pilot.components.PilotRemoteImage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TeamLogoFlow(
    private val source: Flow<String?>
) : Flow<PilotRemoteImage> {
    override suspend fun collect(collector: FlowCollector<PilotRemoteImage>) {
        // Each upstream value maps to exactly one image, in the same order.
        source.collect(TeamLogoCollector(collector))
    }
}
