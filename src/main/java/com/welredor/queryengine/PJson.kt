package com.welredor.queryengine

import kotlinx.serialization.json.Json

/**
 * One shared Json instance, so every user of it gets the same lenient decoding.
 */
object PJson {
    val json: Json = Json {
        // Unknown keys in the input are skipped instead of failing
        ignoreUnknownKeys = true
    }
}
