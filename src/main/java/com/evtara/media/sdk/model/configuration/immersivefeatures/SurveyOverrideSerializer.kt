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

class SurveyOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor
) : OverrideSerializer<Survey>(platform, formFactor) {

    /**
     * The descriptor is a primitive string kind, while deserialize reads a JSON object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "SurveyOverrideSerializer", kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Survey {
        // The cast throws ClassCastException for any non-JSON decoder, and jsonObject throws if
        // the element is not an object.
        val jsonObj = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val url: String? = deserializePrimitiveString(jsonObj, "url")
        val snoozeTimeInSeconds: Int? = deserializePrimitiveInt(jsonObj, "snoozeTimeInSeconds")
        // A default Survey supplies the fallback for each key that is absent, so missing fields
        // keep the data class defaults.
        val survey = Survey()
        return Survey(
            url = url ?: survey.url,
            snoozeTimeInSeconds = snoozeTimeInSeconds ?: survey.snoozeTimeInSeconds
        )
    }

    override fun serialize(encoder: Encoder, value: Survey) {
        // Encoding goes through the generated serializer, so output is a normal object even though
        // the descriptor declares a string.
        encoder.encodeSerializableValue(Survey.serializer(), value)
    }
}
