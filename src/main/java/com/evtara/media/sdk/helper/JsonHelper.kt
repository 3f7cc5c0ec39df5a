package com.evtara.media.sdk.helper

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

internal object JsonHelper {
    inline fun <reified T> createJsonObject(obj: T): JsonObject {
        // The cast throws when T encodes to something other than a JSON object, such as a list.
        return Json.parseToJsonElement(Json.encodeToString(serializer<T>(), obj)) as JsonObject
    }
}
