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
 * Custom serializer for [OptInUIButton] that allows for overriding specific fields based on the platform and form factor.
 */
class OptInUIButtonOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<OptInUIButton>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OptInUIButtonOverrideSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OptInUIButton) {
        // Encoding goes through the generated serializer, so the output is the plain three-field
        // object with no override handling.
        return encoder.encodeSerializableValue(OptInUIButton.serializer(), value)
    }

    /**
     * Deserializes the [OptInUIButton] object, applying overrides based on platform and form factor.
     *
     * @param decoder The decoder used to decode the serialized data.
     * @return The deserialized [OptInUIButton] object.
     */
    override fun deserialize(decoder: Decoder): OptInUIButton {
        // This works only with the Json format; any other decoder fails this cast with
        // ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        // The input must be a JSON object; an array or primitive fails here before any field is
        // read.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        val label: LocalizeText? = deserializeJsonObject(
            jsonObject,
            "label",
            jsonDecoder.json,
            LocalizeText.serializer()
        )
        val backgroundColor = deserializePrimitiveString(jsonObject, "backgroundColor")
        val textColor = deserializePrimitiveString(jsonObject, "textColor")
        // A default instance is built here but not used.
        OptInUIButton()
        // A null for any field aborts with a bare SerializationException, so the constructor
        // defaults never fill in a missing key here.
        return OptInUIButton(
            label = label ?: throw SerializationException(),
            backgroundColor = backgroundColor ?: throw SerializationException(),
            textColor = textColor ?: throw SerializationException()
        )
    }

}
