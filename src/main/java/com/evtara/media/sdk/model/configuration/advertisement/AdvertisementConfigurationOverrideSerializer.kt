package com.evtara.media.sdk.model.configuration.advertisement

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class AdvertisementConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<AdvertisementConfiguration>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AdvertisementConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AdvertisementConfiguration {
        // Only JSON decoding is supported; any other Decoder fails this cast with
        // ClassCastException.
        val jsonInput = decoder as JsonDecoder

        // The whole advertisement block must be a JSON object; jsonObject throws otherwise.
        val adSdk = jsonInput.decodeJsonElement().jsonObject
        // Each provider gets its own override serializer built with this serializer's platform and
        // form factor.
        val adMob = adSdk.deserializeJsonObject("adMob", jsonInput.json, AdMobAdvertisementOverrideSerializer(platform, formFactor))
        val amazonWrapper = adSdk.deserializeJsonObject("amazonWrapper", jsonInput.json, AmazonWrapperAdvertisementOverrideSerializer(platform, formFactor))
        val magnite = adSdk.deserializeJsonObject("magnite", jsonInput.json, MagnitePrebidAdvertisementOverrideSerializer(platform, formFactor))
        val defaultAdPlacements = adSdk.deserializeMapObject("defaultAdPlacements", jsonInput.json, ListSerializer(AdPlacement.serializer()))
        val adSizes = adSdk.deserializeMapObject("adSizes", jsonInput.json, AdSize.serializer())

        // Any section that comes back null falls back to the constructor default: null providers,
        // empty maps.
        val defaultConfig = AdvertisementConfiguration()

        return AdvertisementConfiguration(
            adMob = adMob ?: defaultConfig.adMob,
            amazonWrapper = amazonWrapper ?: defaultConfig.amazonWrapper,
            magnite = magnite ?: defaultConfig.magnite,
            defaultAdPlacements = defaultAdPlacements ?: defaultConfig.defaultAdPlacements,
            adSizes = adSizes ?: defaultConfig.adSizes
        )
    }

    /**
     * Writing uses the generated serializer, not the override logic.
     */
    override fun serialize(encoder: Encoder, value: AdvertisementConfiguration) {
        encoder.encodeSerializableValue(AdvertisementConfiguration.serializer(), value)
    }
}
