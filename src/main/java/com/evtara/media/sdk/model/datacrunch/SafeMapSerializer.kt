package com.evtara.media.sdk.model.datacrunch

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Deserializes the JSON object representation to a [Map].
 *
 * Ignores individual elements that can't be decoded. Example:
 * ```
 * "markets": {
 *   "3525498": { ... },
 *   "1234567": { this market json can't be decoded }
 * }
 * ```
 */
public open class SafeMapSerializer<V : Any>(private val valueSerializer: KSerializer<V>) : KSerializer<Map<String, V>> {

    private val logger = Logger.withClass(SafeMapSerializer::class)


    protected val serializer: KSerializer<Map<String, V>> = MapSerializer(String.serializer(), valueSerializer)
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, V> {
        // Only works with Json; any other decoder throws ClassCastException here.
        decoder as JsonDecoder
        val jsonObject = decoder.decodeJsonElement().jsonObject

        return jsonObject.keys.mapNotNull { key ->
            val jsonElement = jsonObject[key]
            // Values that are not JSON objects (null, primitives, arrays) are dropped silently,
            // without logging.
            val value = if (jsonElement is JsonObject) {
                try {
                    decoder.json.decodeFromJsonElement(valueSerializer, jsonElement.jsonObject)
                } catch (e: SerializationException) {
                    logger.e(e) { "Failed to decode Json element. ${e.message}. Json element: $jsonElement" }
                    null
                }
            } else {
                null
            }
            // A failed or skipped entry removes its key entirely, so the result never holds null
            // values.
            if (value == null) {
                null
            } else {
                Pair(key, value)
            }
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<String, V>) {
        serializer.serialize(encoder, value)
    }
}
