package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding always goes through FeedResponseSerializer, which fills itemPath from its own
 * itemsPath.
 */
@Serializable(with = FeedResponseSerializer::class)
data class FeedResponse(
    val status: String,
    val itemPath: String,
    val models: List<ItemModel.NewsModel> = emptyList()
) {
    companion object {
        /**
         * Each call returns a new serializer, so itemsPath is back to "appcontent" every time.
         */
        fun serializer(): KSerializer<FeedResponse> = FeedResponseSerializer()
    }
}
