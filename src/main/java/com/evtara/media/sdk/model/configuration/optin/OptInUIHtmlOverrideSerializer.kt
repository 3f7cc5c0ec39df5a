package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Custom serializer for [OptInUIHtml] that allows for dynamic overriding of serialized fields
 * based on the [ConfigOverridePlatform] and [ConfigOverrideFormFactor].
 *
 * @param platform The target [ConfigOverridePlatform].
 * @param formFactor The target [ConfigOverrideFormFactor].
 */
class OptInUIHtmlOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<OptInUIHtml>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OptInUIHtmlOverrideSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OptInUIHtml) {
        // Encoding delegates to the generated serializer, so no platform or form-factor handling
        // runs on output.
        encoder.encodeSerializableValue(OptInUIHtml.serializer(), value)
    }

    /**
     * Deserialize the JSON representation of OptInUIHtml and apply overrides specified in the JSON.
     *
     * @param decoder The decoder used for deserialization.
     * @return The deserialized [OptInUIHtml] with overrides applied.
     */
    override fun deserialize(decoder: Decoder): OptInUIHtml {
        // Only the Json format is supported; other decoders fail this cast with
        // ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        // The decoder's own Json instance is passed on, so its settings also govern the nested
        // LocalizeText.
        val termsAndConditions: LocalizeText? =
            deserializeJsonObject(jsonObject, "termsAndConditions", jsonDecoder.json, LocalizeText.serializer())

        // A default instance is built here but not used.
        OptInUIHtml()
        // A null termsAndConditions aborts with a bare SerializationException, so the empty
        // LocalizeText default never applies when decoding here.
        return OptInUIHtml(
            termsAndConditions = termsAndConditions ?: throw SerializationException()
        )
    }
}
