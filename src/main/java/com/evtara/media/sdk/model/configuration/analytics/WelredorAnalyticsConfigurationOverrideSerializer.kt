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

class WelredorAnalyticsConfigurationOverrideSerializer internal constructor(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<WelredorAnalyticsConfiguration>(platform, formFactor) {

    /**
     * Encoding goes through the generated serializer, producing the same keys that deserialize
     * expects.
     */
    override fun serialize(encoder: Encoder, value: WelredorAnalyticsConfiguration) =
        encoder.encodeSerializableValue(WelredorAnalyticsConfiguration.serializer(), value)

    /**
     * The descriptor reports a primitive string kind although decoding consumes a JSON object.
     */
    private val welredorSerializerDescriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "WelredorAnalyticsConfigurationOverrideSerializer",
            PrimitiveKind.STRING
        )

    override val descriptor: SerialDescriptor
        get() = welredorSerializerDescriptor

    override fun deserialize(decoder: Decoder): WelredorAnalyticsConfiguration {
        // Works only with a JsonDecoder; the cast and jsonObject throw for other decoders or
        // non-object input.
        val jsonObj = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        val enabled = deserializePrimitiveBool(jsonObj, "enabled")
        val projectId = deserializePrimitiveString(jsonObj, "projectId")
        val apiKey = deserializePrimitiveString(jsonObj, "apiKey")

        // Unlike the Optimizely variant, enabled has no fallback, so any one of the three keys
        // missing throws a SerializationException.
        return WelredorAnalyticsConfiguration(
            enabled = enabled ?: throw SerializationException(),
            projectId = projectId ?: throw SerializationException(),
            apiKey = apiKey ?: throw SerializationException()
        )
    }
}
