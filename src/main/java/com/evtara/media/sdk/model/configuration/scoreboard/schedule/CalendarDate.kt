package com.evtara.media.sdk.model.configuration.scoreboard.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date stays a raw string, so its format is never checked here.
 */
@Serializable
data class CalendarDate(
    @SerialName("date") val date: String,
) : java.io.Serializable
