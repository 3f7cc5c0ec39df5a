package com.evtara.media.sdk.model.configuration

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

class ChromecastConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<ChromecastConfiguration>(platform, formFactor) {
    /**
     * The descriptor name must stay unique among serializers registered in one format.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ChromecastConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ChromecastConfiguration {
        // Only JSON input is supported; any other decoder fails this cast, and a non-object
        // element fails the jsonObject access.
        val element = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        var applicationId: String? = deserializePrimitiveString(element, ChromecastConfiguration::applicationId.name)
        var configurationUrlPath: String? = deserializePrimitiveString(element, ChromecastConfiguration::configurationUrlPath.name)

        // A missing or non-string field aborts decoding instead of building a partial
        // configuration.
        if (applicationId == null) {
            throw SerializationException()
        }
        if (configurationUrlPath == null) {
            throw SerializationException()
        }

        return ChromecastConfiguration(applicationId, configurationUrlPath)
    }

    /**
     * Encoding uses the plain generated serializer, so output is a regular JSON object even though
     * the descriptor declares a string.
     */
    override fun serialize(encoder: Encoder, value: ChromecastConfiguration) {
        encoder.encodeSerializableValue(
            ChromecastConfiguration.serializer(),
            value
        )
    }
}
