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

internal class DurationsConfigurationValueOverrideSerializer(
    platform: ConfigOverridePlatform,
    formFactor: ConfigOverrideFormFactor,
) : OverrideSerializer<DurationsConfiguration.Value>(platform, formFactor) {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DurationsConfigurationValueOverrideSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DurationsConfiguration.Value {
        // Only JSON decoding is supported; any other decoder fails this cast with
        // ClassCastException.
        decoder as JsonDecoder
        // Throws if the element is not a JSON object, such as an array or primitive.
        val jsonObject = decoder.decodeJsonElement().jsonObject

        val leaguesDrawerInstructionsDelayMs =
            jsonObject.deserializePrimitiveLong("leaguesDrawerInstructionsDelayMs")
        val gameStatusEventHeaderRefreshIntervalMs =
            jsonObject.deserializePrimitiveLong("gameStatusEventHeaderRefreshIntervalMs")
        val refreshPolicies =
            jsonObject.deserializeMapObject<RefreshPolicy>("refreshPolicies", decoder.json, RefreshPolicy.serializer())

        // Any field read as null falls back to the constructor default, so an override carrying
        // only one key keeps the other defaults. For example, an input with only refreshPolicies
        // gives a 2000 ms drawer delay and a 30000 ms refresh interval.
        val default = DurationsConfiguration.Value()
        return DurationsConfiguration.Value(
            leaguesDrawerInstructionsDelayMs = leaguesDrawerInstructionsDelayMs ?: default.leaguesDrawerInstructionsDelayMs,
            gameStatusEventHeaderRefreshIntervalMs = gameStatusEventHeaderRefreshIntervalMs ?: default.gameStatusEventHeaderRefreshIntervalMs,
            refreshPolicies = refreshPolicies ?: default.refreshPolicies,
        )
    }

    override fun serialize(encoder: Encoder, value: DurationsConfiguration.Value) {
        // Encodes through the generated serializer, so the output is the plain object form rather
        // than a string.
        encoder.encodeSerializableValue(DurationsConfiguration.Value.serializer(), value)
    }
}
