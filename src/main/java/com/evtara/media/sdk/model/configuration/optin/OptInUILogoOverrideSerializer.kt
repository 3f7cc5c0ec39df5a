package com.evtara.media.sdk.model.configuration.optin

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

class OptInUILogoOverrideSerializer(platform: ConfigOverridePlatform,
                                    formFactor: ConfigOverrideFormFactor): OverrideSerializer<OptInUILogo>(platform, formFactor) {
    override fun deserialize(decoder: Decoder): OptInUILogo {
        // Only a JSON decoder is supported; any other decoder fails this cast with a
        // ClassCastException, and non-object JSON fails at jsonObject.
        val jsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A logo has no default name, so a missing or non-string "name" rejects the whole logo.
        val name = deserializePrimitiveString(jsonObject, "name") ?: throw SerializationException()
        return OptInUILogo(name)
    }

    override fun serialize(encoder: Encoder, value: OptInUILogo) {
        // Encoding goes through the generated serializer, so the output has the plain field shape
        // rather than any platform-specific form.
        encoder.encodeSerializableValue(OptInUILogo.serializer(), value)
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OptInUILogoOverrideSerializer", PrimitiveKind.STRING)

}
