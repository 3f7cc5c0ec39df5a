package com.evtara.media.sdk.model.configuration.analytics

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

class OptimizelyAnalyticsConfigurationOverrideSerializer internal constructor(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<OptimizelyAnalyticsConfiguration>(platform, formFactor) {

    /**
     * Encoding delegates to the generated serializer, so output uses the plain field names this
     * class reads back.
     */
    override fun serialize(encoder: Encoder, value: OptimizelyAnalyticsConfiguration) =
        encoder.encodeSerializableValue(OptimizelyAnalyticsConfiguration.serializer(), value)

    /**
     * Declared as a primitive string kind even though deserialize reads a whole JSON object.
     */
    private val optimizelySerializerDescriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "OptimizelyAnalyticsConfigurationOverrideSerializer",
            PrimitiveKind.STRING
        )

    override val descriptor: SerialDescriptor
        get() = optimizelySerializerDescriptor

    override fun deserialize(decoder: Decoder): OptimizelyAnalyticsConfiguration {
        // The cast fails for any non-JSON decoder, and jsonObject throws if the element is not a
        // JSON object.
        val jsonObj = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        val enabledDef = deserializePrimitiveBool(jsonObj, "enabled")
        val environmentKey = deserializePrimitiveString(jsonObj, "environmentKey")
        val sdkKey = deserializePrimitiveString(jsonObj, "sdkKey")

        // Fallback values come from a configuration built with its default arguments
        val analyticsConfigurationDefaults = OptimizelyAnalyticsConfiguration()
        // Only enabled may be absent; it falls back to the value a default-constructed
        // configuration carries.
        val enabled = enabledDef ?: analyticsConfigurationDefaults.enabled

        return OptimizelyAnalyticsConfiguration(
            enabled = enabled,
            environmentKey = environmentKey ?: throw SerializationException(),
            sdkKey = sdkKey ?: throw SerializationException()
        )
    }
}
