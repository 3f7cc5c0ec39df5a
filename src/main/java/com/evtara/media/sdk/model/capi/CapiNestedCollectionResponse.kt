package com.evtara.media.sdk.model.capi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "Items" is required, and each item needs both "Name" and "Id" strings.
 */
@Serializable
data class CapiNestedCollectionResponse(
    @SerialName("Items")
    val items: List<Item>,
) {
    @Serializable
    data class Item(
        @SerialName("Name")
        val name: String,
        @SerialName("Id")
        val id: String,
    )
}
