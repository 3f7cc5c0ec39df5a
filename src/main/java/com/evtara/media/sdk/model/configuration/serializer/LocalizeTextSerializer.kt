package com.evtara.media.sdk.model.configuration.serializer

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
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * This serializer can deserialize the two variants of LocalizeText
 * - one that's a string only, which will be used for both English and French
 * - one that's an object of "en" and "fr"
 */
class LocalizeTextSerializer(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor) : OverrideSerializer<LocalizeText>(platform, formFactor) {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalizeTextSerializer", PrimitiveKind.STRING)

    /**
     * Requires a JSON decoder, like the other override serializers.
     */
    override fun deserialize(decoder: Decoder): LocalizeText {
        val jsonElement = (decoder as JsonDecoder).decodeJsonElement()

        val english: String?
        val french: String?
        when (jsonElement) {
            is JsonObject -> {
                // In the object form both "en" and "fr" must be present; a missing one stays null
                // and is rejected below.
                english = deserializePrimitiveString(jsonElement, EN)
                french = deserializePrimitiveString(jsonElement, FR)
            }
            is JsonPrimitive -> {
                // A single string is used for both languages. A JSON null primitive gives null
                // content and is rejected below.
                english = jsonElement.contentOrNull
                french = jsonElement.contentOrNull
            }
            else -> throw SerializationException("$jsonElement is not a valid LocalizeText")
        }
        // The lambda throws SerializationException itself, so callers see that instead of
        // IllegalArgumentException; the message always reads "null is not a valid String".
        requireNotNull(english) { throw SerializationException("$english is not a valid String") }
        requireNotNull(french) { throw SerializationException("$french is not a valid String") }

        return LocalizeText(english, french)
    }

    /**
     * Always writes the object form through LocalizeText's own serializer, so a string input
     * round-trips as an object.
     */
    override fun serialize(encoder: Encoder, value: LocalizeText) {
        encoder.encodeSerializableValue(LocalizeText.serializer(), value)
    }

    private companion object {
        @Deprecated("Temporary const, will be replaced by ISO languages support.")
        const val EN = "en"

        @Deprecated("Temporary const, will be replaced by ISO languages support.")
        const val FR = "fr"
    }
}
