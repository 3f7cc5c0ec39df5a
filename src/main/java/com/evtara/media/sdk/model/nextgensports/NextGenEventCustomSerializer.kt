package com.evtara.media.sdk.model.nextgensports

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

@Suppress("DEPRECATION")
class NextGenEventCustomSerializer : KSerializer<SealedGameEventStatus.NextGenEvent> {

    override fun deserialize(decoder: Decoder): SealedGameEventStatus.NextGenEvent {
        // Only works with a Json format; any other decoder throws ClassCastException here, which
        // the try below does not catch.
        val jsonDecoder = decoder as JsonDecoder
        val json = jsonDecoder.json
        val jsonElement = jsonDecoder.decodeJsonElement()
        val jsonObject = jsonElement.jsonObject

        // Any SerializationException while decoding a matched shape also falls back to
        // UnknownNextGenEvent, so a malformed event never fails the surrounding parse.
        return try {
            when {
                // The "event" key is checked before "players", so an object carrying both decodes
                // as NextGenGameStatus.
                jsonObject[EVENT] != null -> {
                    json.decodeFromJsonElement(
                        SealedGameEventStatus.NextGenGameStatus.serializer(),
                        jsonObject,
                    )
                }
                jsonObject[PLAYERS] != null -> {
                    json.decodeFromJsonElement(
                        SealedGameEventStatus.NextGenTournament.serializer(),
                        jsonObject,
                    )
                }
                else -> SealedGameEventStatus.UnknownNextGenEvent
            }
        } catch (_: SerializationException) {
            SealedGameEventStatus.UnknownNextGenEvent
        }
    }

    override fun serialize(encoder: Encoder, value: SealedGameEventStatus.NextGenEvent) {
        // Encoding is delegated to the NextGenEvent serializer, so the output need not match the
        // key-sniffing done on input.
        SealedGameEventStatus.NextGenEvent.serializer.serialize(encoder, value)
    }

    override val descriptor: SerialDescriptor
        get() = SealedGameEventStatus.NextGenEvent.serializer.descriptor

    private companion object {

        @Deprecated("Prefer using `SealedNextGenEvent.NextGenEvent" + "instead")
        const val EVENT = "event"
        @Deprecated("Prefer using `SealedGameEventStatus.NextGenTournament` instead")
        const val PLAYERS = "players"
    }
}
