package com.evtara.media.sdk.model.configuration.multiplex

import com.evtara.media.configoverride.annotations.serializer.ConfigOverrideFormFactor
import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform
import com.evtara.media.configoverride.annotations.serializer.OverrideSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class MultiplexConfigurationOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<MultiplexConfiguration>(platform, formFactor) {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MultiplexConfigurationOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MultiplexConfiguration {
        // The cast throws ClassCastException for any non-JSON decoder, so this serializer only
        // works with kotlinx Json.
        val jsonDecoder = decoder as JsonDecoder
        val jsonElement = jsonDecoder.decodeJsonElement()
        // Throws if the element is not a JSON object, for example a bare string matching the
        // STRING descriptor.
        val configJsonObject = jsonElement.jsonObject
        val collectionUrlTemplateOverride = configJsonObject.deserializePrimitiveString("collectionUrlTemplate")
        // Any result that is not a List becomes null through the safe cast and falls back to the
        // default empty list.
        val defaultCollectionIdsOverride = configJsonObject.deserializeJsonArray(
            "defaultCollectionIds",
            jsonDecoder.json,
            String.serializer(),
        ) as? List<String>
        val maximumSimultaneousStreamsOverride = configJsonObject.deserializePrimitiveInt("maximumSimultaneousStreams")
        val enabledOverride = configJsonObject.deserializePrimitiveBool("enabled")

        // Each absent or unreadable key falls back to its own default, so a partial override such
        // as {"enabled": true} keeps the other three defaults.
        val defaultConfig = MultiplexConfiguration()

        return MultiplexConfiguration(
            collectionUrlTemplate = collectionUrlTemplateOverride ?: defaultConfig.collectionUrlTemplate,
            defaultCollectionIds = defaultCollectionIdsOverride ?: defaultConfig.defaultCollectionIds,
            maximumSimultaneousStreams = maximumSimultaneousStreamsOverride ?: defaultConfig.maximumSimultaneousStreams,
            enabled = enabledOverride ?: defaultConfig.enabled,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: MultiplexConfiguration,
    ) {
        // Encodes with the generated serializer as a full object, not as the STRING the descriptor
        // declares.
        val serializer = MultiplexConfiguration.serializer()
        encoder.encodeSerializableValue(serializer, value)
    }
}
