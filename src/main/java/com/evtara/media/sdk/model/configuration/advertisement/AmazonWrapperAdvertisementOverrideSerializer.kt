package com.evtara.media.sdk.model.configuration.advertisement

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class AmazonWrapperAdvertisementOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<AmazonWrapperAdvertisement>(
    platform,
    formFactor
) {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "AmazonWrapperAdvertisementOverrideSerializer",
        PrimitiveKind.STRING
    )

    /**
     * Any field whose lookup returns null takes the default-constructed value, except appId, which
     * is mandatory: a null there throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): AmazonWrapperAdvertisement {

        // Works only with a JSON decoder; any other decoder fails this cast.
        decoder as JsonDecoder

        // The input must be a JSON object, not an array or primitive.
        val jsonObject = decoder.decodeJsonElement().jsonObject
        val advertisement = AmazonWrapperAdvertisement()

        return AmazonWrapperAdvertisement(
            enabled = jsonObject.deserializePrimitiveBool(key = "enabled")
                ?: advertisement.enabled,
            appId = jsonObject.deserializePrimitiveString(key = "appId")
                ?: throw SerializationException(),
            slots = jsonObject.deserializeMapObject(key = "slots", decoder.json, String.serializer())
                ?: advertisement.slots
        )
    }

    /**
     * Encoding uses the generated serializer, so the output keeps the plain field layout.
     */
    override fun serialize(encoder: Encoder, value: AmazonWrapperAdvertisement) {
        encoder.encodeSerializableValue(AmazonWrapperAdvertisement.serializer(), value)
    }
}
