package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CAPI season.
 */
@Serializable
data class CapiSeason(
    @SerialName("Id") val id: Int,
    @SerialName("Name") val name: String,
    @SerialName("Number") val number: Int,
)
