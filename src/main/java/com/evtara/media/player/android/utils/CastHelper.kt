package com.evtara.media.player.android.utils

import android.app.Activity
import android.location.Location
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Sends a clip to the connected cast device; a live clip starts at once.
 */
object CastHelper {
    fun castVideo(activity: Activity, configuration: JasperPlayerConfiguration, clipId: String, location: Location?, isLive: Boolean) {
        // Without a location the request carries null. Only live clips start at once; others wait
        // to be started.
        JasperCaster.getInstance(activity).cast(
            JasperPlaybackRequest.Streaming(clipId, location?.let { JasperLocation(it.latitude, it.longitude) }),
            playerConfiguration = configuration,
            startImmediately = isLive,
        )
    }
}
