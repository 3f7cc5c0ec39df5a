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

internal class SponsoredSplashValueOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
): OverrideSerializer<SponsoredSplash.Value>(platform, formFactor) {

   override val descriptor: SerialDescriptor =
       PrimitiveSerialDescriptor("SponsoredSplashValueOverrideSerializer", PrimitiveKind.STRING)

   override fun deserialize(decoder: Decoder): SponsoredSplash.Value {
       // Only JSON decoders are supported; others fail this cast.
       val jsonDecoder = decoder as JsonDecoder
       val jsonElement = jsonDecoder.decodeJsonElement().jsonObject
       val active = deserializePrimitiveBool(jsonElement, "active")
       val imagePortrait = deserializePrimitiveString(jsonElement, "imagePortrait")
       val imageLandscape = deserializePrimitiveString(jsonElement, "imageLandscape")
       val duration = deserializePrimitiveFloat(jsonElement, "duration")
       val target = deserializePrimitiveString(jsonElement, "target")
       // The nested logo is decoded with the same platform and form factor, so its own overrides
       // follow the same target.
       val appLogo = deserializeJsonObject(jsonElement, "appLogo", jsonDecoder.json, SponsoredSplashAppLogoOverrideSerializer(platform, formFactor))
       // Uses the enum's own serializer, not SponsoredSplashFrequencySerializer, so unknown
       // strings may behave differently here than in the lenient reader.
       val frequency = deserializeJsonObject(jsonElement, "frequency", jsonDecoder.json, SponsoredSplash.Frequency.serializer())
       val frequencyValue = deserializePrimitiveFloat(jsonElement, "frequencyValue")

        // Missing keys take the defaults of a fresh Value; a missing appLogo takes the whole
        // default logo, not a field-by-field merge.
        val defaults = SponsoredSplash.Value()
        return SponsoredSplash.Value(
            active = active ?: defaults.active,
            imagePortrait = imagePortrait ?: defaults.imagePortrait,
            imageLandscape = imageLandscape ?: defaults.imageLandscape,
            duration = duration ?: defaults.duration,
            target = target ?: defaults.target,
            appLogo = appLogo ?: defaults.appLogo,
            frequency = frequency?: defaults.frequency,
            frequencyValue = frequencyValue?: defaults.frequencyValue,
        )}

    override fun serialize(encoder: Encoder, value: SponsoredSplash.Value) {
        // Serializes with the generated serializer, writing every field, not only overridden ones.
        encoder.encodeSerializableValue(SponsoredSplash.Value.serializer(), value)
    }
}
