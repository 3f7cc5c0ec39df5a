package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Schedule times default to null, so JSON without those keys still decodes; Id and Duration have
 * no defaults and must be present.
 */
@Serializable
public data class CapiContentPackage(
    @SerialName("Id") val id: Int,
    @SerialName("Duration") val duration: Double,
    @SerialName("ScheduleStartDateTime") val scheduleStartDateTime: String? = null,
    @SerialName("ScheduleEndDateTime") val scheduleEndDateTime: String? = null,
)
