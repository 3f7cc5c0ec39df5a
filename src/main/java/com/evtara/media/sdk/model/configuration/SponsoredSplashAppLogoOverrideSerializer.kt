package com.evtara.media.sdk.model.configuration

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

internal class SponsoredSplashAppLogoOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<SponsoredSplashAppLogo>(platform, formFactor) {

    /**
     * Declared as a STRING primitive even though an object is read, so the descriptor does not
     * describe the JSON shape.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SponsoredSplashAppLogoOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SponsoredSplashAppLogo {
        // Assumes a JSON format; any other decoder fails this cast with a ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        // The payload must be a JSON object; a string or array here throws instead of falling back
        // to defaults.
        val jsonElement = jsonDecoder.decodeJsonElement().jsonObject
        val keep = deserializePrimitiveBool(jsonElement, "keep")
        val position = deserializePrimitiveFloat(jsonElement, "position")
        val style = deserializePrimitiveString(jsonElement, "style")

        // Each field absent from the override keeps the data class default, e.g. a missing
        // "position" stays 0.5f.
        val defaults = SponsoredSplashAppLogo()
        return SponsoredSplashAppLogo(
            keep = keep ?: defaults.keep,
            position = position ?: defaults.position,
            style = style ?: defaults.style,
        )
    }

    override fun serialize(encoder: Encoder, value: SponsoredSplashAppLogo) {
        // Writes through the generated serializer, so the output is the full object including
        // defaulted fields.
        encoder.encodeSerializableValue(SponsoredSplashAppLogo.serializer(), value)
    }
}
