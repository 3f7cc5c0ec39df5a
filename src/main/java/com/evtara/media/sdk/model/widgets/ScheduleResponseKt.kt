@file:JvmName("ScheduleResponseKt")

package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse

internal fun ScheduleResponse.toNextGen(isHomeTeamSecond: Boolean): NextGenScheduleResponse {
    // The schedule is wrapped in two single-entry maps keyed by empty strings; each event converts
    // with the same isHomeTeamSecond flag.
    return NextGenScheduleResponse(mapOf("" to mapOf("" to events.map { it.toNextGen(isHomeTeamSecond) })))
}
