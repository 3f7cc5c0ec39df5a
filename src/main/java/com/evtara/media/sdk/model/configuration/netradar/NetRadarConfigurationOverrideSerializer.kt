package com.evtara.media.sdk.model.configuration.netradar

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal class NetRadarConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<NetRadarConfiguration>(platform, formFactor) {

    override val descriptor = PrimitiveSerialDescriptor(
        "NetRadarConfigurationOverrideSerializer",
        PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): NetRadarConfiguration {
        // Only JSON decoders work here. The value must be a JSON object, otherwise the cast or
        // jsonObject throws.
        val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // Supplies the per-field fallbacks, so NetRadarConfiguration needs a no-argument
        // constructor. Each key falls back on its own: any key the helper yields null for keeps
        // its default.
        val defaultElement = NetRadarConfiguration()

        return NetRadarConfiguration(
            enabled = deserializePrimitiveBool(jsonObject, "enabled")
                ?: defaultElement.enabled,
            licenseKey = deserializePrimitiveString(jsonObject, "licenseKey")
                ?: defaultElement.licenseKey,
            receiverUrl = deserializePrimitiveString(jsonObject, "receiverUrl")
                ?: defaultElement.receiverUrl,
            probeServerUrl = deserializePrimitiveString(jsonObject, "probeServerUrl")
                ?: defaultElement.probeServerUrl,
            probeServerPort = deserializePrimitiveInt(jsonObject, "probeServerPort")
                ?: defaultElement.probeServerPort,
            updateFrequencySeconds = deserializePrimitiveLong(jsonObject, "updateFrequencySeconds")
                ?: defaultElement.updateFrequencySeconds,
        )
    }

    /**
     * Writes through the generated serializer, not the override rules used when reading.
     */
    override fun serialize(encoder: Encoder, value: NetRadarConfiguration) {
        encoder.encodeSerializableValue(NetRadarConfiguration.serializer(), value)
    }
}
