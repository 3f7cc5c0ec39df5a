package com.evtara.media.sdk.model.configuration.advertisement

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

internal class MagnitePrebidAdvertisementOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<MagnitePrebidAdvertisement>(
    platform,
    formFactor,
) {
    override fun deserialize(decoder: Decoder): MagnitePrebidAdvertisement {
        // The cast fails with ClassCastException for any non-JSON decoder, so this serializer only
        // works with kotlinx JSON.
        decoder as JsonDecoder
        val json = decoder.decodeJsonElement().jsonObject

        val enabled = json.deserializePrimitiveBool("enabled")
        val accountId: String? = json.deserializePrimitiveString("accountId")
        val slots =
            json.deserializeMapObject("slots", decoder.json, String.serializer())

        // This instance is built only to supply fallback values for fields the JSON omits.
        val default = MagnitePrebidAdvertisement()

        // Missing enabled or slots fall back to the defaults, but a missing or null accountId
        // throws SerializationException, so accountId is required.
        return MagnitePrebidAdvertisement(
            enabled = enabled ?: default.enabled,
            accountId = accountId ?: throw SerializationException(),
            slots = slots ?: default.slots,
        )
    }

    /**
     * Encoding goes through the generated serializer, so no override logic applies on output.
     */
    override fun serialize(encoder: Encoder, value: MagnitePrebidAdvertisement) {
        encoder.encodeSerializableValue(
            MagnitePrebidAdvertisement.serializer(),
            value,
        )
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "MagnitePrebidAdvertisementOverrideSerializer",
        PrimitiveKind.STRING,
    )

}
