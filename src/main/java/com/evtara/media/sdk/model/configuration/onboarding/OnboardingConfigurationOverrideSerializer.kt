package com.evtara.media.sdk.model.configuration.onboarding

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal class OnboardingConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<OnboardingConfiguration>(platform, formFactor) {

    override val descriptor = PrimitiveSerialDescriptor(
        "OnboardingConfigurationOverrideSerializer",
        PrimitiveKind.STRING,
    )

    /**
     * There are no defaults here. A null result for isEnabled or config throws a message-less
     * SerializationException and fails the whole object.
     */
    override fun deserialize(decoder: Decoder): OnboardingConfiguration {
        val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        return OnboardingConfiguration(
            isEnabled = deserializePrimitiveBool(jsonObject, "isEnabled")
                ?: throw SerializationException(),
            config = deserializeJsonArray(
                jsonObject, "config", decoder.json, OnboardingItemConfigurationOverrideSerializer(platform, formFactor),
            ) ?: throw SerializationException(),
        )
    }

    /**
     * Encoding uses the generated serializer, not the override rules.
     */
    override fun serialize(encoder: Encoder, value: OnboardingConfiguration) {
        encoder.encodeSerializableValue(OnboardingConfiguration.serializer(), value)
    }
}
