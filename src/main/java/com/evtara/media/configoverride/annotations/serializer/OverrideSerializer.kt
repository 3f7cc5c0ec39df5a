package com.evtara.media.configoverride.annotations.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Base of the generated override serializers. A value under "key" may be overridden in the same
 * object by "key.<platform>", "key.<formFactor>" or "key.<platform>.<formFactor>" (e.g.
 * "title.android.tablet"); the most specific one present wins. Every reader gives null when the key
 * is absent, JSON null, or fails to decode, so callers fall back to their defaults.
 */
abstract class OverrideSerializer<T>(
    protected val platform: ConfigOverridePlatform,
    protected val formFactor: ConfigOverrideFormFactor
) : KSerializer<T> {

    /**
     * For android tablet and "title", tries "title.android.tablet", "title.android",
     * "title.tablet", then "title". The first key present wins even when it is JSON null. That
     * gives null rather than falling back to a less specific key.
     */
    protected fun JsonObject.resolve(key: String): JsonElement? =
        listOf("$key.${platform.key}.${formFactor.key}", "$key.${platform.key}", "$key.${formFactor.key}", key)
            .firstNotNullOfOrNull { this[it] }
            ?.takeIf { it !is JsonNull }

    /**
     * Objects and arrays give null here.
     */
    private fun JsonObject.primitive(key: String): JsonPrimitive? = resolve(key) as? JsonPrimitive

    /**
     * Any decoding error is swallowed and gives null.
     */
    private fun <R> JsonObject.decode(key: String, json: Json, serializer: KSerializer<R>): R? =
        resolve(key)?.let { runCatching { json.decodeFromJsonElement(serializer, it) }.getOrNull() }

    /**
     * Only quoted strings: a number or boolean gives null, not its text.
     */
    @JvmName("deserializePrimitiveStringExt") fun JsonObject.deserializePrimitiveString(key: String): String? = primitive(key)?.takeIf { it.isString }?.content
    /**
     * These do not check quoting: a quoted "true" reads as true, and "5" reads as 5 below.
     */
    @JvmName("deserializePrimitiveBoolExt") fun JsonObject.deserializePrimitiveBool(key: String): Boolean? = primitive(key)?.booleanOrNull
    /**
     * A fraction, or a number outside Int range, gives null.
     */
    @JvmName("deserializePrimitiveIntExt") fun JsonObject.deserializePrimitiveInt(key: String): Int? = primitive(key)?.intOrNull
    @JvmName("deserializePrimitiveLongExt") fun JsonObject.deserializePrimitiveLong(key: String): Long? = primitive(key)?.longOrNull
    @JvmName("deserializePrimitiveFloatExt") fun JsonObject.deserializePrimitiveFloat(key: String): Float? = primitive(key)?.floatOrNull

    @JvmName("deserializeJsonObjectExt") fun <R> JsonObject.deserializeJsonObject(key: String, json: Json, serializer: KSerializer<R>): R? =
        decode(key, json, serializer)

    /**
     * One element that fails makes the whole list null.
     */
    @JvmName("deserializeJsonArrayExt") fun <R> JsonObject.deserializeJsonArray(key: String, json: Json, serializer: KSerializer<R>): List<R>? =
        decode(key, json, ListSerializer(serializer))

    @JvmName("deserializeMapObjectExt") fun <R> JsonObject.deserializeMapObject(key: String, json: Json, serializer: KSerializer<R>): Map<String, R>? =
        decode(key, json, MapSerializer(String.serializer(), serializer))

    /**
     * Same as the extensions above. Those carry JvmName because both forms compile to (JsonObject,
     * String) and would otherwise clash.
     */
    fun deserializePrimitiveString(jsonObject: JsonObject, key: String): String? = jsonObject.deserializePrimitiveString(key)
    fun deserializePrimitiveBool(jsonObject: JsonObject, key: String): Boolean? = jsonObject.deserializePrimitiveBool(key)
    fun deserializePrimitiveInt(jsonObject: JsonObject, key: String): Int? = jsonObject.deserializePrimitiveInt(key)
    fun deserializePrimitiveLong(jsonObject: JsonObject, key: String): Long? = jsonObject.deserializePrimitiveLong(key)
    fun deserializePrimitiveFloat(jsonObject: JsonObject, key: String): Float? = jsonObject.deserializePrimitiveFloat(key)

    fun <R> deserializeJsonObject(jsonObject: JsonObject, key: String, json: Json, serializer: KSerializer<R>): R? =
        jsonObject.deserializeJsonObject(key, json, serializer)

    fun <R> deserializeJsonArray(jsonObject: JsonObject, key: String, json: Json, serializer: KSerializer<R>): List<R>? =
        jsonObject.deserializeJsonArray(key, json, serializer)

    fun <R> deserializeMapObject(jsonObject: JsonObject, key: String, json: Json, serializer: KSerializer<R>): Map<String, R>? =
        jsonObject.deserializeMapObject(key, json, serializer)
}
