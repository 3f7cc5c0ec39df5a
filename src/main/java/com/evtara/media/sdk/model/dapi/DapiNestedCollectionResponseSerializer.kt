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
import kotlinx.serialization.json.jsonObject

/**
 * Reads the items nested under "data" -> "appcontent" of a DAPI collection response.
 */
class DapiNestedCollectionResponseSerializer : KSerializer<DapiNestedCollectionResponse> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DapiNestedCollectionResponseSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DapiNestedCollectionResponse {
        // Only JSON input is supported; any other decoder fails this cast with ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val json = jsonDecoder.json

        val obj: JsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // A missing "data" or "appcontent" key yields an empty list rather than an error, but a
        // non-object "data" throws.
        val itemsData = obj["data"]?.jsonObject?.get("appcontent")

        val items = itemsData?.let {
            // Decoding uses the caller's Json instance, so its settings such as ignoreUnknownKeys
            // apply to the items.
            json.decodeFromJsonElement(ListSerializer(DapiNestedCollectionResponse.Item.serializer()), it)
        } ?: emptyList()

        return DapiNestedCollectionResponse(items)
    }

    /**
     * Decode-only; encoding always throws.
     */
    override fun serialize(encoder: Encoder, value: DapiNestedCollectionResponse): Nothing {
        throw SerializationException("serialize not supported for DapiNestedCollectionResponseSerializer")
    }

    companion object
}
