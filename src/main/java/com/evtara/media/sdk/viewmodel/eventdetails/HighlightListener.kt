package com.evtara.media.sdk.viewmodel.eventdetails

/**
 * Callbacks for a location permission request and highlight video playback.
 */
interface HighlightListener {

    fun requestLocationPermission()

    fun playRegularVideoHighlight(contentId: String, isLive: Boolean)
}
