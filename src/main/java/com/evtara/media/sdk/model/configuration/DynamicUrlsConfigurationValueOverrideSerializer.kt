package com.evtara.media.sdk.model.configuration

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

public class DynamicUrlsConfigurationValueOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<DynamicUrlsConfiguration.Value>(platform, formFactor) {

    /**
     * The descriptor claims a string kind, although deserialize reads a JSON object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "DynamicUrlsConfigurationValueOverrideSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): DynamicUrlsConfiguration.Value {
        // Decoding needs a JSON decoder; any other format fails this cast with a
        // ClassCastException rather than a SerializationException.
        val dynamicUrlsConfiguration =
            (decoder as JsonDecoder).decodeJsonElement()
                .jsonObject

        val content: String? =
            dynamicUrlsConfiguration.deserializePrimitiveString(
                key = "content",
            )

        val shareArticle: String? =
            dynamicUrlsConfiguration.deserializePrimitiveString(
                key = "shareArticle",
            )

        // Only content is required: a missing content fails the whole decode, while a missing
        // shareArticle stays null.
        if (content == null) throw SerializationException()

        return DynamicUrlsConfiguration.Value(
            content = content,
            shareArticle = shareArticle,
        )
    }

    /**
     * Encoding goes through the generated serializer, so output is a JSON object with content and
     * shareArticle, not the string kind the descriptor declares.
     */
    override fun serialize(encoder: Encoder, value: DynamicUrlsConfiguration.Value) {
        encoder.encodeSerializableValue(
            serializer = DynamicUrlsConfiguration.Value.serializer(),
            value = value,
        )
    }
}
