package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id, Name and Number have no defaults; a missing key fails decoding.
 */
@Serializable
data class SeasonData(
    @SerialName("Id") val id: Int,
    @SerialName("Name") val name: String,
    @SerialName("Number") val number: Int
)
