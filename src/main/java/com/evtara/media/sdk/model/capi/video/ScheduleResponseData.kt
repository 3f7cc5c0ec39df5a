package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so an empty object decodes to no items.
 */
@Serializable
data class ScheduleResponseData(
    @SerialName("Items") val items: List<ScheduleData> = emptyList(),
    @SerialName("ItemsType") val itemsType: String? = null
)
