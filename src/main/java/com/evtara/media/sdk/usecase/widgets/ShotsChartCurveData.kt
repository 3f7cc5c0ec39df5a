package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Curve drawing style; alpha defaults to fully opaque when callers omit it.
 */
data class ShotsChartCurveData(
    val lineColor: Color,
    val thickness: Int,
    val isDotted: Boolean,
    val alpha: Float = 1f
)
