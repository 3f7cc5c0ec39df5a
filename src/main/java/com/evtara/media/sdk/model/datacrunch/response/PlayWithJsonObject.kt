package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable(with = PlayWithJsonObjectSerializer::class)
data class PlayWithJsonObject(val play: GamePlay) : java.io.Serializable, SealedScoringSummaryPlay {
    override val goal: Boolean?
        get() = play.goal
    override val isShootout: Boolean
        get() = play.isShootout

    /**
     * Re-encodes the play with the default Json and parses it back, computed at construction; this
     * snapshot reflects GamePlay's serializer, not the original payload's unknown keys.
     */
    val jsonObject = Json.parseToJsonElement(Json.encodeToString(GamePlay.serializer(), play)) as JsonObject
}
