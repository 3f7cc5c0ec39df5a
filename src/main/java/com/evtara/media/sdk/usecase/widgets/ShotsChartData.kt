package com.evtara.media.sdk.usecase.widgets

/**
 * Default is an empty point list, so an empty chart needs no data.
 */
data class ShotsChartData(override val points: List<ShotsData.Point> = listOf()) : ShotsData
