package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any capitalized key still decodes.
 */
@Serializable
data class CapiMedia(
    @SerialName("Id") val id: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Images") val images: List<CapiImage> = listOf(),
    @SerialName("Type") val type: String? = null
)

/**
 * A missing Count gives null, not zero.
 */
@Serializable
data class CapiKeyword(
    @SerialName("Id") val id: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Count") val count: Int? = null
)

@Serializable
data class CapiTag(@SerialName("Name") val name: String? = null)

/**
 * The contents of a collection: the "Items" array.
 */
@Serializable
data class CapiVideoCollection(@SerialName("Items") val items: List<CapiVideoItem> = emptyList())

/**
 * No defaults: decoding fails unless both coordinates are present.
 */
@Serializable
data class Location(val latitude: Double, val longitude: Double)
