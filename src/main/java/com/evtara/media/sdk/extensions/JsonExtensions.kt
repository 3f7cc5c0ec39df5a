package com.evtara.media.sdk.extensions

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.JsonPrimitive

inline fun <reified T> Json.safeDecodeFromString(string: String): T? = try {
    decodeFromString(string)
} catch (exception: IllegalArgumentException) {
    null
}

/**
 * A missing key, a JSON null or a non-primitive value all yield null.
 */
fun JsonObject.getKeyContent(key: String?): String? = (get(key) as? JsonPrimitive)?.contentOrNull
