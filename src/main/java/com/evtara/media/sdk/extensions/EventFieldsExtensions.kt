package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.graphql.schedule.fragment.EventFields

import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.hours
import korlibs.time.minutes

import kotlin.ranges.rangeTo

/**
 * Format of [EventFields.duration], an "HH:mm" string whose hours and minutes are added to the start time.
 */
private val hoursMinutesFormat = DateFormat("HH:mm")
fun EventFields.endTimeUtc(): DateTimeTz =
    hoursMinutesFormat.tryParse(this.duration)?.let {
        // For example a duration of "01:30" gives an end time 90 minutes after the start; an
        // unparsable duration makes the event end at its start.
        startTimeUtc + (it.hours.hours + it.minutes.minutes)
    } ?: startTimeUtc

/**
 * The range is inclusive, so the exact start and end instants both count as live.
 */
fun EventFields.isLive(now: DateTimeTz): Boolean = now in startTimeUtc..endTimeUtc()
