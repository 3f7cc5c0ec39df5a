package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.resource.ZenvaZoColorResource

data class LineData(
    val lineColor: ZenvaZoColorResource,
    val thickness: Int,
    val startNormalizedPosition: Float,
    val endNormalizedPosition: Float
) {
    // Only a line that starts at the very beginning of the timeline gets a circle
    val drawCircle: Boolean = startNormalizedPosition == 0f
}
/**
 * Positions are divided by the factor as floats, so a play at 30 with a factor of 120 gives 0.25;
 * a zero factor yields infinity or NaN.
 */
fun createLineData(
    lineColorResource: ZenvaZoColorResource,
    thickness: Int,
    startPosition: Int,
    endPosition: Int,
    normalizationFactor: Int
) = LineData(
    lineColorResource,
    thickness,
    startPosition.toFloat() / normalizationFactor,
    endPosition.toFloat() / normalizationFactor
)
