package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.response.GamePlay
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import com.evtara.media.sdk.model.datacrunch.response.PlayWithJsonObjectSerializer
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializableAnnotation

/**
 * playJson is built once at construction. The cast throws unless the play encodes to a JSON
 * object.
 */
@KSerializableAnnotation(with = PlayWithJsonObjectSerializer::class)
data class PlayWithJsonObject(val play: GamePlay): Serializable {
    // JSON form of the play, produced by encoding it and parsing the result
    val playJson: JsonObject = Json.parseToJsonElement(Json.encodeToString(serializer<GamePlay>(), play)) as JsonObject
}
