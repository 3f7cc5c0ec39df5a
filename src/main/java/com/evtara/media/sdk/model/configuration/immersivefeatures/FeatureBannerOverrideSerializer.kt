package com.evtara.media.sdk.model.configuration.immersivefeatures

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

class FeatureBannerOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<FeatureBanner>(platform, formFactor) {

    /**
     * The descriptor declares a string, although deserialize reads an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FeatureBannerOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FeatureBanner {
        // Only a JSON decoder works here; the cast throws ClassCastException on any other format,
        // and a non-object element throws too.
        val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        // Each field is read by its name through the base class helper, so the platform and form
        // factor given to it can shape the value.
        val label = jsonObject.deserializePrimitiveString("label")
        val backgroundColor = jsonObject.deserializePrimitiveString("backgroundColor")
        val textColor = jsonObject.deserializePrimitiveString("textColor")

        return FeatureBanner(label, backgroundColor, textColor)
    }

    /**
     * Writing uses the generated serializer, so the JSON keys match the names read in deserialize.
     */
    override fun serialize(encoder: Encoder, value: FeatureBanner) {
        encoder.encodeSerializableValue(
            FeatureBanner.serializer(),
            value,
        )
    }
}
