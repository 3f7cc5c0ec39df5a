package com.evtara.media.sdk.usecase.watchhub

import korlibs.time.Date
import korlibs.time.DateTimeSpan

// Calendar arithmetic on a Date through its day start, as the schedule grid reads it: the
// date of the shifted day start.
internal operator fun Date.plus(span: DateTimeSpan): Date = (dateTimeDayStart + span).date

/**
 * Goes through the day start, so spans under a day can still change the date. Minus one hour from
 * a date gives the day before (23:00), while plus one hour keeps the same date.
 */
internal operator fun Date.minus(span: DateTimeSpan): Date = (dateTimeDayStart - span).date
