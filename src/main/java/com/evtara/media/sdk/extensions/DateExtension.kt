package com.evtara.media.sdk.extensions

import java.util.Calendar
import java.util.TimeZone

import korlibs.time.Date
import korlibs.time.DateTimeTz

import kotlinx.datetime.Instant

fun DateTimeTz.toCalendar(utc: Boolean, timeZoneProvider: TimeZoneProvider): Calendar =
    Calendar.getInstance(if (utc) TimeZone.getTimeZone("UTC") else timeZoneProvider.defaultTimeZone).also { calendar ->
        calendar.timeInMillis = this.utc.unixMillisLong
    }

/**
 * The calendar is set to the start of the day in UTC, so a non-UTC time zone can show the previous
 * or next day.
 */
fun Date.toCalendar(utc: Boolean, timeZoneProvider: TimeZoneProvider): Calendar =
    Calendar.getInstance(if (utc) TimeZone.getTimeZone("UTC") else timeZoneProvider.defaultTimeZone).also { calendar ->
        calendar.timeInMillis = dateTimeDayStart.unixMillisLong
    }

/**
 * Calendar months are zero-based while korlibs Date months start at 1, so the month is shifted by
 * one.
 */
fun Calendar.toDate(): Date =
    Date(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

fun Instant.toJavaDate() = java.util.Date(this.toEpochMilliseconds())
