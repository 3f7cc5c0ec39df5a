package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * The defaults give a chart with no points.
 */
data class GameFlowChartData(
    override val points: List<ShotsData.Point> = emptyList(),
    val curveData: ShotsChartCurveData = ShotsChartCurveData(Color.none, 2, false)
) : ShotsData
