package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal class PlayWithJsonObjectSerializer : KSerializer<PlayWithJsonObject> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlayWithJsonObjectSerializer", PrimitiveKind.STRING)
    /**
     * Only works with a JsonDecoder, and the element must be a JSON object or jsonObject throws.
     */
    override fun deserialize(decoder: Decoder): PlayWithJsonObject {
        val decoded = (decoder as JsonDecoder).run {
            val element = decodeJsonElement()
            // Keeps the caller's Json instance so its settings also apply to GamePlay decoding.
            json to element.jsonObject
        }
        val (json, jsonElement) = decoded
        val play = json.decodeFromJsonElement(GamePlay.serializer(), jsonElement)
        return PlayWithJsonObject(play)
    }

    /**
     * Writes only the play; the wrapper adds no fields.
     */
    override fun serialize(encoder: Encoder, value: PlayWithJsonObject) {
        encoder.encodeSerializableValue(GamePlay.serializer(), value.play)
    }
}
