package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id and Duration have no defaults, so decoding fails when either is absent; schedule times stay
 * unparsed strings.
 */
@Serializable
data class ContentPackageData(
    @SerialName("Id") val id: Int,
    @SerialName("Duration") val duration: Double,
    @SerialName("ScheduleStartDateTime") val scheduleStartDateTime: String? = null,
    @SerialName("ScheduleEndDateTime") val scheduleEndDateTime: String? = null
)
