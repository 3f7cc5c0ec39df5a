package com.evtara.media.sdk.usecase.widgets

/**
 * The total length is in pixels, while the markers hold positions relative to it.
 */
data class ChartAxisViewData(
    val totalLengthInPixelUnits: Int,
    val markersList: List<ChartMarkerViewData> = listOf()
)
