package com.evtara.media.sdk.usecase.widgets

/**
 * The position is a fraction of the axis length; 0.5 on a 200-pixel axis is 100 pixels.
 */
data class ChartMarkerViewData(
    val normalizedPosition: Float,
    val markerText: String
)
