package com.evtara.media.sdk.extensions

import korlibs.time.Date
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan

/**
 * Creates a [DateTimeTz] from a given Unix epoch.
 * Might not return the expected value if used with local date & times
 */
fun DateTimeTz.Companion.epochToDateTimeTz(epoch: Long, localOffsetMillis: TimeSpan): DateTimeTz =
    DateTimeTz.fromUnixLocal(epoch).toOffsetUnadjusted(localOffsetMillis)

/**
 * Takes the date from the UTC instant, ignoring this value's own offset.
 */
val DateTimeTz.localDateFromUtc: Date
    get() = utc.local.local.date

/**
 * Compares local year and day of year against the current local time, not the time zone of this
 * value.
 */
fun DateTimeTz.isToday(): Boolean {
    val now = DateTimeTz.nowLocal()
    return year == now.year && dayOfYear == now.dayOfYear
}
