package com.evtara.media.sdk.viewmodel.leagues.futures

import com.dralanor.pilot.components.PilotRemoteImage
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each logo url (or null) from upstream into a team logo image with the team placeholder.
 */
internal class PilotRemoteImageCollector(
    private val collector: FlowCollector<PilotRemoteImage>
) : FlowCollector<Any?> {
    /**
     * A null url is passed on with the placeholder set. A non-null value that is not a String
     * throws ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(PilotRemoteImage(url = value as String?, placeholderImageResource = ZenvaZoImageResources.TEAM_PLACEHOLDER))
    }
}
