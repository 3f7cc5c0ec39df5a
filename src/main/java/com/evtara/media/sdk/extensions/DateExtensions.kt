package com.evtara.media.sdk.extensions

import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import korlibs.time.millisecondsLong

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Returns the closest date on or after this one from within the list of dates, returns null if there aren't any
 * @param withinDates The list of dates in which the next date should be found in
 */
fun DateTimeTz.getClosestDateAfter(withinDates: List<DateTimeTz>): DateTimeTz? =
    withinDates
        .filter { it.local.date.encoded - this.local.date.encoded >= 0 }
        .minByOrNull { it.local.date.encoded - this.local.date.encoded }

/**
 * Only whole milliseconds are kept, so sub-millisecond parts of the span are dropped.
 */
fun TimeSpan.toDuration(): Duration = this.millisecondsLong.milliseconds
