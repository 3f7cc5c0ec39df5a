package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A program of a channel's schedule; times are date strings with a zone offset.
 */
@Serializable
data class ScheduleData(
    @SerialName("Title") val title: String? = null,
    @SerialName("StartTime") val startTime: String? = null,
    @SerialName("EndTime") val endTime: String? = null,
    @SerialName("Images") val images: List<ImageData>? = null,
    @SerialName("Qualifiers") val qualifiers: List<String>? = null,
)
