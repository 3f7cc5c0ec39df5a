package com.evtara.media.sdk.model.configuration.tvschedule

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

class TvScheduleConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<TvScheduleConfiguration>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TvScheduleConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TvScheduleConfiguration {
        // Throws ClassCastException outside Json decoding; the helpers below need the
        // JsonDecoder's json.
        val jsonDecoder = decoder as JsonDecoder
        // jsonObject throws IllegalArgumentException when the element is not a JSON object.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // liveCollectionUrl has no default, so a payload without it fails.
        return TvScheduleConfiguration(
            liveCollectionUrl = deserializePrimitiveString(jsonObject, "liveCollectionUrl") ?: throw SerializationException(),
            channels = deserializeJsonArray(jsonObject, "channels", jsonDecoder.json, TvScheduleChannel.serializer()) ?: throw SerializationException(),
        )
    }

    /**
     * Writes through the generated serializer, so encoding ignores platform and form factor.
     */
    override fun serialize(encoder: Encoder, value: TvScheduleConfiguration) {
        encoder.encodeSerializableValue(TvScheduleConfiguration.serializer(), value)
    }
}
