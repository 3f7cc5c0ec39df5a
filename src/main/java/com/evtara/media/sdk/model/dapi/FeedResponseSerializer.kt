package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class FeedResponseSerializer(): KSerializer<FeedResponse> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FeedResponseSerializer", PrimitiveKind.STRING)
    /**
     * A changed value applies to later decodes on this same instance; it is also what itemPath
     * reports.
     */
    var itemsPath: String = "appcontent"

    override fun deserialize(decoder: Decoder): FeedResponse {
        val jsonDecoder = decoder as JsonDecoder
        val json = jsonDecoder.json

        val obj: JsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // A missing or null status becomes "failed"; a non-primitive status throws.
        val status = obj["status"]?.jsonPrimitive?.contentOrNull ?: "failed"
        val modelList = obj["data"]?.jsonObject?.let { dataObj ->
            // Use the provided path if available, otherwise try "appcontent", then "data"
            val el = dataObj[itemsPath] ?: dataObj["appcontent"] ?: dataObj["data"]
            el?.let {
                json.decodeFromJsonElement(
                    ListSerializer(ItemModel.NewsModel.serializer()),
                    it
                )
            }
        } ?: emptyList<ItemModel.NewsModel>()

        // Items rejected by filterUnsupportedNewsModel are dropped here, so models may be shorter
        // than the JSON array.
        val filtered = modelList.filterUnsupportedNewsModel()
        return FeedResponse(status, itemsPath, filtered)
    }

    override fun serialize(encoder: Encoder, value: FeedResponse): Nothing {
        throw SerializationException("serialization not supported for FeedResponseSerializer")
    }

    companion object
}
