package com.evtara.media.sdk.model.capi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model listing content packages.
 *
 * - Items: list of content packages.
 * - Item.Name & Item.Id: a content package's name and its numeric ID.
 */
@Serializable
data class CapiContentPackageResponse(
    @SerialName("Items") val items: List<Item>
) {
    /**
     * Name and Id have no defaults, so an item lacking either fails decoding of the whole
     * response.
     */
    @Serializable
    data class Item(
        @SerialName("Name") val name: String,
        @SerialName("Id") val id: Int
    )
}
