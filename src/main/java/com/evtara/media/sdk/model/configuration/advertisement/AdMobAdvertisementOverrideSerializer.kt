package com.evtara.media.sdk.model.configuration.advertisement

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import com.evtara.media.sdk.helper.ads.PrerollImaParamsAlgo

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal class AdMobAdvertisementOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<AdMobAdvertisement>(
    platform, formFactor
) {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        AdMobAdvertisementOverrideSerializer::class.java.simpleName, PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): AdMobAdvertisement {
        // Only JSON input is supported: another decoder fails this cast, and a non-object root
        // makes jsonObject throw.
        val jsonElement = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        val adUnitID = deserializePrimitiveString(jsonElement, "adUnitID")
        val videoUnitID = deserializePrimitiveString(jsonElement, "videoUnitID")
        val adUnitSplashID = deserializePrimitiveString(jsonElement, "adUnitSplashID")
        val videoAdTagSuffix = deserializePrimitiveString(jsonElement, "videoAdTagSuffix")
        val prerollImaParamsAlgo = deserializeJsonObject(
            jsonElement,
            "prerollImaParamsAlgo",
            decoder.json,
            PrerollImaParamsAlgo.serializer()
        )


        // Any null from the helpers above falls back to the constructor default, so
        // prerollImaParamsAlgo becomes PrerollImaParamsAlgo.DEFAULT while the string fields stay
        // null.
        val default = AdMobAdvertisement()
        return AdMobAdvertisement(
            adUnitID = adUnitID ?: default.adUnitID,
            videoUnitID = videoUnitID ?: default.videoUnitID,
            adUnitSplashID = adUnitSplashID ?: default.adUnitSplashID,
            videoAdTagSuffix = videoAdTagSuffix ?: default.videoAdTagSuffix,
            prerollImaParamsAlgo = prerollImaParamsAlgo ?: default.prerollImaParamsAlgo
        )
    }

    /**
     * Encoding delegates to the generated serializer; the platform and form factor given to this
     * serializer play no part in the output.
     */
    override fun serialize(encoder: Encoder, value: AdMobAdvertisement) {
        encoder.encodeSerializableValue(AdMobAdvertisement.serializer(), value)
    }
}
