package com.evtara.media.sdk.helper.formatter

import korlibs.time.fromMilliseconds
import korlibs.time.TimeSpan
import korlibs.time.millisecondsLong
import korlibs.time.toTimeString
import kotlin.math.abs

/**
 * Formats TimeSpans to be more user-friendly; negative spans are prefixed with "-".
 */
class TimeSpanFormatter(
    private val components: Int = 3,
    private val addMilliseconds: Boolean = false,
) {
    fun formatTimeSpan(timeSpan: TimeSpan): String {
        // Formatted by absolute value plus a sign, so -90 s becomes "-" followed by the 90 s
        // string rather than relying on toTimeString to handle negatives.
        return if (timeSpan < TimeSpan.fromMilliseconds(0.0)) {
            "-" + TimeSpan.fromMilliseconds(abs(timeSpan.millisecondsLong).toDouble()).toTimeString(components, addMilliseconds)
        } else {
            timeSpan.toTimeString(components, addMilliseconds)
        }
    }
}
