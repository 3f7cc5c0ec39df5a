package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Graph series with the colors above and below; every field defaults, so an empty graph needs no
 * arguments.
 */
data class WinProbabilityGraphData(
    val points: List<Point> = listOf(),
    val topColor: Color = Color.none,
    val bottomColor: Color = Color.none
) {
    data class Point(
        override val x: Float,
        override var y: Float,
        val playId: Int?
    ) : PointCoordinate()
}
