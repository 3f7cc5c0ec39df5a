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
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class CreateAccountConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<CreateAccountConfiguration>(platform, formFactor) {
    /**
     * Only the descriptor claims STRING. Decoding reads a whole JSON object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "CreateAccountConfigurationOverrideSerializer",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): CreateAccountConfiguration {
        // Assigning the actual decoder used to JsonDecoder.
        val jsonDecoder = decoder as JsonDecoder
        // Throws when the input is not a JSON object, for example a bare string matching the
        // STRING descriptor kind.
        val jsonObj: JsonObject = jsonDecoder.decodeJsonElement().jsonObject
        val title = deserializeJsonObject(jsonObj, "title", jsonDecoder.json, LocalizeText.serializer())
        val descriptionForBDULinking = deserializeJsonObject(jsonObj, "descriptionForBDULinking", jsonDecoder.json, LocalizeText.serializer())
        val description = deserializeJsonObject(jsonObj, "description", jsonDecoder.json, LocalizeText.serializer())
        val linkText = deserializeJsonObject(jsonObj, "linkText", jsonDecoder.json, LocalizeText.serializer())
        // Null means the key was missing or could not be decoded. Every field is required, so any
        // null aborts with a bare SerializationException and no partial object is returned.
        title ?: throw SerializationException()

        return CreateAccountConfiguration(
            title,
            descriptionForBDULinking ?: throw SerializationException(),
            description ?: throw SerializationException(),
            linkText ?: throw SerializationException()
        )
    }

    override fun serialize(encoder: Encoder, value: CreateAccountConfiguration) {
        // Encoding uses the generated serializer, so output is plain JSON and no platform or
        // form-factor overrides are applied.
        encoder.encodeSerializableValue(CreateAccountConfiguration.serializer(), value)
    }

}
