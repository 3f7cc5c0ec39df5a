@file:JvmName("PointCoordinateKt")

package com.evtara.media.sdk.usecase.widgets

import kotlin.math.max

/**
 * Finds the segment of the x-sorted points that contains [x] (0..1) by binary search and
 * returns the index of its left point together with the linearly interpolated point.
 */
fun List<PointCoordinate>.calculatePointProjection(
    x: Float
): Pair<Int, PointCoordinate> {
    // Out-of-range x or an empty list yields index 0 with the origin point instead of throwing.
    if (x < 0 || x > 1 || isEmpty()) return Pair(0, PointCoordinate())

    var lower = 0
    var upper = size - 1
    // Stops when the bounds are adjacent; a single-point list skips the loop with lower equal to
    // upper.
    while (upper - lower > 1) {
        val mid = (lower + upper) / 2
        if (x < this[mid].x) {
            upper = mid
        } else {
            lower = mid
        }
    }
    val leftPoint = this[lower]
    val rightPoint = this[upper]
    // A zero or negative gap returns the left point unchanged, avoiding division by zero.
    val difference = max(0f, rightPoint.x - leftPoint.x).takeIf { it != 0f }

    return if (difference != null) {
        // Example: left x 0.2, right x 0.6, x 0.4 gives offset 0.5.
        val offset = (x - leftPoint.x) / difference

        // The returned x stays at the left point's x; only y is interpolated.
        lower to PointCoordinate(
            leftPoint.x,
            leftPoint.y + offset * (rightPoint.y - leftPoint.y)
        )
    } else {
        lower to leftPoint
    }
}
