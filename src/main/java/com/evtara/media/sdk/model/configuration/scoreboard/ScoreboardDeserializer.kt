package com.evtara.media.sdk.model.configuration.scoreboard

import com.evtara.media.sdk.model.datacrunch.SafeListSerializer
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class ScoreboardDeserializer : KSerializer<ScoreboardEntity> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Scoreboard", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ScoreboardEntity {
        // Only JSON input is supported; any other decoder type fails this cast with
        // ClassCastException.
        val decoder = decoder as JsonDecoder
        // The top level must be a JSON object; anything else makes jsonObject throw.
        val jsonObj = decoder.decodeJsonElement().jsonObject

        return ScoreboardEntity(
            jsonObj.mapValues {
                decoder.json.decodeFromJsonElement(
                    SafeListSerializer(SealedGameEventStatus.GameStatusEvent.serializer()),
                    it.value.jsonArray
                )
            }
        )
    }

    override fun serialize(encoder: Encoder, value: ScoreboardEntity) {
        encoder.encodeSerializableValue(ScoreboardEntity.serializer(), value)
    }
}
