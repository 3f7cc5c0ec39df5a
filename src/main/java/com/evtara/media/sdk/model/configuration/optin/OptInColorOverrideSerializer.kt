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

class OptInColorOverrideSerializer(platform: ConfigOverridePlatform, formFactor: ConfigOverrideFormFactor) :
    OverrideSerializer<OptInColor>(
        platform, formFactor
    ) {
    override fun deserialize(decoder: Decoder): OptInColor {
        // Only JSON input works here: any other decoder fails the cast, and a non-object element
        // fails jsonObject.
        val asJson = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val backgroundColor = deserializePrimitiveString(asJson, OptInColor::backgroundColor.name)
        val textColor = deserializePrimitiveString(asJson, OptInColor::textColor.name)
        val default = OptInColor()
        return OptInColor(
            backgroundColor ?: throw SerializationException(),
            textColor ?: default.textColor
        )
    }

    override fun serialize(encoder: Encoder, value: OptInColor) {
        // Encoding uses the generated serializer, so output is a plain object.
        encoder.encodeSerializableValue(OptInColor.serializer(), value)
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.STRING)
}
