package com.evtara.media.sdk.model.configuration.onboarding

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

class OnboardingItemConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<OnboardingItemConfiguration>(platform, formFactor) {

    /**
     * Named after the serializer; deserialize still reads a whole JSON object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OnboardingItemConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OnboardingItemConfiguration {
        // The cast throws ClassCastException for any decoder that is not a JSON one, so this
        // serializer works only with Json.
        val jsonDecoder = decoder as JsonDecoder
        // jsonObject throws IllegalArgumentException when the element is not a JSON object.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // Both keys are required, as in the generated serializer.
        return OnboardingItemConfiguration(
            minimumAppVersion = deserializePrimitiveString(jsonObject, "minimumAppVersion") ?: throw SerializationException(),
            steps = deserializeJsonArray(jsonObject, "steps", jsonDecoder.json, OnboardingStep.serializer()) ?: throw SerializationException(),
        )
    }

    /**
     * Encodes with the generated serializer, so output has the ordinary field layout.
     */
    override fun serialize(encoder: Encoder, value: OnboardingItemConfiguration) {
        encoder.encodeSerializableValue(OnboardingItemConfiguration.serializer(), value)
    }
}
