package com.evtara.media.sdk.model.configuration.account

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

class AccountConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<AccountConfiguration>(platform, formFactor) {
    /**
     * The descriptor says STRING, but deserialize reads a JSON object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "AccountConfigurationOverrideSerializer",
        PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): AccountConfiguration {
        // This cast throws ClassCastException for any non-JSON format, so this serializer works
        // only with kotlinx Json.
        val jsonDecoder = decoder as JsonDecoder
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        // Nested sections get their own override serializers built with the same platform and form
        // factor.
        val create = jsonObject.deserializeJsonObject(
            key = "create",
            json = jsonDecoder.json,
            serializer = CreateAccountConfigurationOverrideSerializer(platform, formFactor),
        )
        val legalFooter = jsonObject.deserializeJsonObject(
            key = "legalFooter",
            json = jsonDecoder.json,
            serializer = LegalFooterConfigurationOverrideSerializer(platform, formFactor),
        )
        val accountLinkingEnabled = jsonObject.deserializePrimitiveBool(key = "accountLinkingEnabled")

        // Any key that is absent or fails to decode resolves to this default: create and
        // legalFooter stay null, and accountLinkingEnabled is false.
        val fallback = AccountConfiguration()

        return AccountConfiguration(
            create = create ?: fallback.create,
            legalFooter = legalFooter ?: fallback.legalFooter,
            accountLinkingEnabled = accountLinkingEnabled ?: fallback.accountLinkingEnabled,
        )
    }

    override fun serialize(encoder: Encoder, value: AccountConfiguration) {
        // Writing goes through the generated serializer, so no platform or form-factor handling
        // applies on output.
        encoder.encodeSerializableValue(AccountConfiguration.serializer(), value)
    }
}
