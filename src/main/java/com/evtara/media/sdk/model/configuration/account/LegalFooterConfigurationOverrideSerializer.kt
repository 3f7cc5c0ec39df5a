package com.evtara.media.sdk.model.configuration.account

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
 * Reads the footer one field at a time from a JSON object. platform and formFactor are only passed
 * on to the base class.
 */
class LegalFooterConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<LegalFooterConfiguration>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "LegalFooterConfigurationOverrideSerializer",
            PrimitiveKind.STRING,
        )

    override fun deserialize(decoder: Decoder): LegalFooterConfiguration {
        // Works only with Json decoding; any other Decoder fails this cast with a
        // ClassCastException.
        val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        val leftText = jsonObject.deserializePrimitiveString("leftText")
        val rightText = jsonObject.deserializeJsonObject("rightText", decoder.json, LocalizeText.serializer())
        val logoImageUrl = jsonObject.deserializePrimitiveString("logoImageUrl")
        val leftButtonText = jsonObject.deserializeJsonObject("leftButtonText", decoder.json, LocalizeText.serializer())
        val rightButtonText = jsonObject.deserializeJsonObject("rightButtonText", decoder.json, LocalizeText.serializer())

        // Every field is required. A null result for any key stops decoding, and the exception
        // does not say which key.
        if (leftText == null) throw SerializationException()
        if (rightText == null) throw SerializationException()
        if (logoImageUrl == null) throw SerializationException()
        if (leftButtonText == null) throw SerializationException()
        if (rightButtonText == null) throw SerializationException()

        return LegalFooterConfiguration(
            leftText,
            rightText,
            logoImageUrl,
            leftButtonText,
            rightButtonText,
        )
    }

    override fun serialize(encoder: Encoder, value: LegalFooterConfiguration) {
        // Encoding uses the generated serializer, not the field-by-field reading in deserialize.
        encoder.encodeSerializableValue(LegalFooterConfiguration.serializer(), value)
    }
}
