package com.evtara.media.sdk.usecase.viewdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys are capitalized "Code" and "Channel"; both fields accept null values.
 */
@Serializable
data class SportsChannelAffiliate(
    @SerialName(value = "Code") val code: String?,
    @SerialName(value = "Channel") val channel: String?
)
