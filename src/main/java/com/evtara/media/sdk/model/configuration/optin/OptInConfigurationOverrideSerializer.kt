package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class OptInConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<OptInConfiguration>(platform, formFactor) {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OptInConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OptInConfiguration {
        // Only JSON input works here; any other decoder fails this cast with ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val jsonElement = jsonDecoder.decodeJsonElement()
        // The input must be a JSON object. An array or a primitive throws IllegalArgumentException
        // here.
        val jsonObject = jsonElement.jsonObject

        val enabledOverride = deserializePrimitiveBool(jsonObject, "enabled")
        val useTLSOverride = deserializePrimitiveBool(jsonObject, "useTLS")
        var languageOverride = deserializePrimitiveString(jsonObject, "language")
        val flowTypeOverride = deserializePrimitiveString(jsonObject, "flowType")
        val decisionStateExpiryDaysOverride = deserializePrimitiveInt(jsonObject, "decisionStateExpiryDays")
        val decisionStateUrlOverride = deserializePrimitiveString(jsonObject, "decisionStateUrl")
        val bispSocketIPOverride = deserializePrimitiveString(jsonObject, "bispSocketIP")
        val bispUrlOverride = deserializePrimitiveString(jsonObject, "bispUrl")
        val bispAppIdOverride = deserializePrimitiveString(jsonObject, "bispAppId")
        val connectionTimeoutMsOverride = deserializePrimitiveLong(jsonObject, "connectionTimeoutMs")
        val affiliateBDUsOverride = deserializeJsonArray(jsonObject, "affiliateBDUs", jsonDecoder.json, String.serializer())
        // The nested ui block is resolved with the same platform and form factor as this object.
        val uiOverride = deserializeJsonObject(jsonObject, "ui", jsonDecoder.json, OptInUIOverrideSerializer(platform, formFactor))

        // Defaults for the optional fields come from a fully defaulted instance
        val baseInstance = OptInConfiguration()

        // enabled, useTLS, language and the three bisp fields fall back to the defaulted instance
        // when their helper returns null. The other six fields have no fallback and throw
        // SerializationException instead.
        val enabled = enabledOverride ?: baseInstance.enabled
        val useTLS = useTLSOverride ?: baseInstance.useTLS
        val language = languageOverride ?: baseInstance.language
        val flowType = flowTypeOverride ?: throw SerializationException()
        val decisionStateExpiryDays = decisionStateExpiryDaysOverride ?: throw SerializationException()
        val decisionStateUrl = decisionStateUrlOverride ?: throw SerializationException()
        val bispSocketIP = bispSocketIPOverride ?: baseInstance.bispSocketIP
        val bispUrl = bispUrlOverride ?: baseInstance.bispUrl
        val bispAppId = bispAppIdOverride ?: baseInstance.bispAppId
        val connectionTimeoutMs = connectionTimeoutMsOverride ?: throw SerializationException()
        val affiliateBDUs = affiliateBDUsOverride ?: throw SerializationException()
        val ui = uiOverride ?: throw SerializationException()

        return OptInConfiguration(
            enabled = enabled,
            useTLS = useTLS,
            language = language,
            flowType = flowType,
            decisionStateExpiryDays = decisionStateExpiryDays,
            decisionStateUrl = decisionStateUrl,
            bispSocketIP = bispSocketIP,
            bispUrl = bispUrl,
            bispAppId = bispAppId,
            connectionTimeoutMs = connectionTimeoutMs,
            affiliateBDUs = affiliateBDUs,
            ui = ui
        )
    }

    /**
     * Output uses the generated serializer, so platform and form factor play no part in writing.
     */
    override fun serialize(encoder: Encoder, value: OptInConfiguration) {
        encoder.encodeSerializableValue(OptInConfiguration.serializer(), value)
    }
}
