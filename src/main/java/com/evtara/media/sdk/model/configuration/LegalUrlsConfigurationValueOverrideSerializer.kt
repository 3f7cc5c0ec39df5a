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

/**
 * Decodes the value from a JSON object field by field, so missing optional keys fall back to the
 * defaults of an empty Value instead of failing the whole decode.
 */
class LegalUrlsConfigurationValueOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<LegalUrlsConfiguration.Value>(platform, formFactor) {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "LegalUrlsConfigurationValueOverrideSerializer", PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): LegalUrlsConfiguration.Value {
        // Only JSON input is supported; any other decoder fails this cast with a
        // ClassCastException.
        decoder as JsonDecoder
        // The input must be a JSON object; jsonObject throws if the element is a primitive or an
        // array.
        val jsonObject = decoder.decodeJsonElement().jsonObject
        val termsAndConditions = deserializeJsonObject(jsonObject, "termsAndConditions", decoder.json, LocalizeText.serializer())
        val privacyPolicy = deserializeJsonObject(jsonObject, "privacyPolicy", decoder.json, LocalizeText.serializer())
        // Unlike the other fields, deleteAccount is read as a plain string rather than a
        // LocalizeText object.
        val deleteAccount = deserializePrimitiveString(jsonObject, "deleteAccount")
        val cellularDataUsageUrl = deserializeJsonObject(jsonObject, "cellularDataUsageUrl", decoder.json, LocalizeText.serializer())
        val zenvazoAccount = deserializeJsonObject(jsonObject, "zenvazoAccount", decoder.json, LocalizeText.serializer())
        // Fallback values for the optional fields
        val defaults = LegalUrlsConfiguration.Value()
        // Terms and conditions and privacy policy are required: if either is absent the decode
        // fails with SerializationException.
        return LegalUrlsConfiguration.Value(
            termsAndConditions = termsAndConditions ?: throw SerializationException(),
            privacyPolicy = privacyPolicy ?: throw SerializationException(),
            deleteAccount = deleteAccount ?: defaults.deleteAccount,
            cellularDataUsageUrl = cellularDataUsageUrl ?: defaults.cellularDataUsageUrl,
            zenvazoAccount = zenvazoAccount ?: defaults.zenvazoAccount
        )
    }

    /**
     * Encoding uses the generated Value serializer, so output follows that shape rather than this
     * class's string descriptor.
     */
    override fun serialize(encoder: Encoder, value: LegalUrlsConfiguration.Value) {
        encoder.encodeSerializableValue(LegalUrlsConfiguration.Value.serializer(), value)
    }
}
