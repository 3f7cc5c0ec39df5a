package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.Serializable

/**
 * Both item fields are required, so a missing title or url in any element fails the whole decode.
 */
@Serializable
data class DapiNestedCollectionResponse(
    val items: List<Item>
) {
    @Serializable
    data class Item(
        val title: String,
        val url: String
    )
}
