package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class ComscoreAnalyticsConfigurationOverrideSerializer(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor) : OverrideSerializer<ComscoreAnalyticsConfiguration>(platform, formFactor) {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ComscoreAnalyticsConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ComscoreAnalyticsConfiguration {
        // Works only with JSON input: other decoders fail the cast, and a non-object element fails
        // at jsonObject.
        val jsonElements = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val enabled = jsonElements.deserializePrimitiveBool("enabled")
        // A fresh default instance supplies the fallback, so an absent or null "enabled" becomes
        // true without repeating the literal here.
        return ComscoreAnalyticsConfiguration().let{default ->
            ComscoreAnalyticsConfiguration(
                enabled ?:default.enabled
            )
        }
    }
    /**
     * Writes with the generated serializer rather than this one, so the override serializer's
     * descriptor does not shape the output.
     */
    override fun serialize(encoder: Encoder, value: ComscoreAnalyticsConfiguration) {
        encoder.encodeSerializableValue(ComscoreAnalyticsConfiguration.serializer(), value)
    }
}
