package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Decodes any JSON value by first reading a kotlinx JsonElement and then mapping it onto QJson.
 */
internal object QJsonSerializer : KSerializer<QJson> {
    private val jsonElementSerializer = JsonElement.serializer()

    /**
     * Borrowing the JsonElement descriptor lets JSON decoders accept any shape here.
     */
    override val descriptor: SerialDescriptor
        get() = jsonElementSerializer.descriptor

    override fun deserialize(decoder: Decoder): QJson {
        val jsonElement = decoder.decodeSerializableValue(jsonElementSerializer)
        return fromJsonElement(jsonElement)
    }

    override fun serialize(
        encoder: Encoder,
        value: QJson,
    ) = error("Attempt to serialize QJson to JSON")

    private fun fromJsonElement(json: JsonElement): QJson =
        when (json) {
            is JsonPrimitive ->
                when {
                    json.isString -> QJson.QJsonPrimitive.QString(json.content)

                    // Checked after isString, so a quoted "null" stays a QString.
                    json == JsonNull -> QJson.QJsonPrimitive.QNull

                    else -> {
                        val content = json.content
                        // Only the exact literals are booleans; numbers with a decimal point become doubles.
                        when {
                            content == "true" || content == "false" -> QJson.QJsonPrimitive.QBoolean(content.toBooleanStrict())
                            // A number with an exponent but no point, like 1e5, or one too large
                            // for a long, also becomes a double.
                            content.contains('.') -> QJson.QJsonPrimitive.QDouble(content.toDouble())
                            else -> content.toLongOrNull()?.let { QJson.QJsonPrimitive.QLong(it) }
                                ?: QJson.QJsonPrimitive.QDouble(content.toDouble())
                        }
                    }
                }

            is JsonArray -> QJson.QArray(json.map(::fromJsonElement))

            is JsonObject ->
                when {
                    // The "r" value is taken as its text content, so a number such as 3 becomes
                    // the command "3".
                    json.containsKey("r") -> QJson.FunctionRef(json.getValue("r").jsonPrimitive.content)
                    // Both keys are required; other keys in the object are ignored.
                    json.containsKey("c") && json.containsKey("i") ->
                        QJson.FunctionCall(
                            command = json.getValue("c").jsonPrimitive.content,
                            params = json["i"]!!.jsonArray.map(::fromJsonElement),
                        )

                    else -> throw IllegalArgumentException("Cannot deserialize: $json")
                }

            else -> throw IllegalArgumentException("Cannot deserialize: $json")
        }
}
