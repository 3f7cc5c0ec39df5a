package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object CRDTStateSerializer : KSerializer<CRDTState> {

    /**
     * Reusing the JsonElement descriptor lets formats treat this value as arbitrary JSON.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("CRDTState", JsonElement.serializer().descriptor)

    override fun deserialize(decoder: Decoder): CRDTState {
        val json = decoder.decodeSerializableValue(JsonElement.serializer())
        // Input that is valid JSON but not a recognised state shape throws here instead of
        // yielding a partial state.
        return Parse.fromJsonElementOrThrow(json)
    }

    override fun serialize(encoder: Encoder, value: CRDTState) {
        val json = value.toJson()
        encoder.encodeSerializableValue(JsonElement.serializer(), json)
    }
}
