package com.evtara.media.sdk.model.configuration.tutorial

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

/**
 * Implementation of [OverrideSerializer] for [TutorialConfiguration]
 */
class TutorialConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<TutorialConfiguration>(
    platform,
    formFactor
) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TutorialConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TutorialConfiguration {
        // The cast fails with a ClassCastException if the decoder is not a JSON decoder.
        val jsonDecoder = decoder as JsonDecoder
        val json = jsonDecoder.decodeJsonElement().jsonObject

        // Each field is read separately, so a missing or unreadable key falls back to its own
        // default instead of failing the whole object.
        val enabled = deserializePrimitiveBool(json, "enabled")
        val pages = deserializeJsonArray(json, "pages", jsonDecoder.json, TutorialConfiguration.PageConfiguration.serializer()) as? List<TutorialConfiguration.PageConfiguration>
        val skipButton = deserializeJsonObject(json, "skipButton", jsonDecoder.json, TutorialConfiguration.ButtonConfiguration.serializer())

        // A default instance supplies the fallback values, keeping them in step with the
        // constructor defaults.
        val defaultConfig = TutorialConfiguration()

        return TutorialConfiguration(
            enabled = enabled ?: defaultConfig.enabled,
            pages = pages ?: defaultConfig.pages,
            skipButton = skipButton ?: defaultConfig.skipButton
        )
    }

    /**
     * Encoding uses the generated serializer, so the output is a full object rather than the
     * string kind declared in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: TutorialConfiguration) {
        encoder.encodeSerializableValue(TutorialConfiguration.serializer(), value)
    }
}
