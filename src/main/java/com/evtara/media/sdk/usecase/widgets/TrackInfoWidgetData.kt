package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Optional stats stay null when absent, so the widget can omit those rows.
 */
data class TrackInfoWidgetData(
    val venue: String,
    val trackImageUrl: String,
    val circuitLength: RichText? = null,
    val totalLaps: RichText? = null,
    val raceDistance: RichText? = null,
    val topSpeed: RichText? = null
)
