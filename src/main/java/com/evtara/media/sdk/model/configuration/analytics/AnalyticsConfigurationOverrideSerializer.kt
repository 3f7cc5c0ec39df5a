package com.evtara.media.sdk.model.configuration.analytics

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

internal class AnalyticsConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<AnalyticsConfiguration>(platform, formFactor) {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "AnalyticsConfigurationOverrideSerializer",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): AnalyticsConfiguration {
        // Only JSON decoders are supported; any other format fails this cast with
        // ClassCastException.
        decoder as JsonDecoder
        val json = decoder.decodeJsonElement().jsonObject
        // Each section gets its own override serializer built with the same platform and
        // formFactor, so those overrides apply at every nesting level. The keys are case-sensitive
        // and must match the JSON field names exactly, including "mParticle".
        return AnalyticsConfiguration(
            optimizely = json.deserializeJsonObject(
                key = "optimizely",
                json = decoder.json,
                serializer = OptimizelyAnalyticsConfigurationOverrideSerializer(
                    platform = platform,
                    formFactor = formFactor
                )
            ),

            comscore = json.deserializeJsonObject(
                key = "comscore",
                json = decoder.json,
                serializer = ComscoreAnalyticsConfigurationOverrideSerializer(
                    platform = platform,
                    formFactor = formFactor
                )
            ),

            welredor = json.deserializeJsonObject(
                key = "welredor",
                json = decoder.json,
                serializer = WelredorAnalyticsConfigurationOverrideSerializer(
                    platform = platform,
                    formFactor = formFactor
                )
            ),

            mParticle = json.deserializeJsonObject(
                key = "mParticle",
                json = decoder.json,
                serializer = MParticleAnalyticsConfigurationOverrideSerializer(
                    platform = platform,
                    formFactor = formFactor
                )
            ),
        )
    }

    /**
     * Output uses the generated serializer, so encoding skips the per-section override serializers
     * used when decoding.
     */
    override fun serialize(encoder: Encoder, value: AnalyticsConfiguration) {
        encoder.encodeSerializableValue(AnalyticsConfiguration.serializer(), value)
    }
}
