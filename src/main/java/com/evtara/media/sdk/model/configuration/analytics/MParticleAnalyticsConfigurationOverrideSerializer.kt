package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Decodes an override entry field by field so a missing enabled falls back to false while any
 * other missing field fails the whole entry.
 */
class MParticleAnalyticsConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<MParticleAnalyticsConfiguration>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "MParticleAnalyticsConfigurationOverrideSerializer",
            PrimitiveKind.STRING,
        )

    override fun deserialize(decoder: Decoder): MParticleAnalyticsConfiguration {
        // The cast throws ClassCastException for any non-JSON decoder, so this serializer works
        // only with the kotlinx Json format.
        val input = decoder as JsonDecoder
        val element = input.decodeJsonElement()

        // Throws IllegalArgumentException when the element is not a JSON object, such as an array
        // or primitive.
        val tree = element.jsonObject

        val enabled = tree.deserializePrimitiveBool("enabled")
        val key = tree.deserializePrimitiveString("key")
        val secret = tree.deserializePrimitiveString("secret")
        val dataPlanVersion = tree.deserializePrimitiveInt("dataPlanVersion")
        val dataPlanId = tree.deserializePrimitiveString("dataPlanId")

        // Only enabled reads its fallback from this instance; the other defaults are never used
        // here.
        val default = MParticleAnalyticsConfiguration()

        return MParticleAnalyticsConfiguration(
            enabled = enabled ?: default.enabled,
            key = key ?: throw SerializationException(),
            secret = secret ?: throw SerializationException(),
            dataPlanVersion = dataPlanVersion ?: throw SerializationException(),
            dataPlanId = dataPlanId ?: throw SerializationException(),
        )
    }

    /**
     * Writes with the generated serializer, so output is a full object rather than the string kind
     * the descriptor declares.
     */
    override fun serialize(encoder: Encoder, value: MParticleAnalyticsConfiguration) {
        encoder.encodeSerializableValue(MParticleAnalyticsConfiguration.serializer(), value)
    }
}
