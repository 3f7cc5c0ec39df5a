package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Custom Standings decoder: id and competitorStats are required, the metadata is found by shape
 * rather than by key, and redLines is optional.
 */
class StandingsSerializer : KSerializer<Standings> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Standings", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Standings {
        // The cast throws ClassCastException for any non-JSON format, so this serializer only
        // works with kotlinx Json.
        decoder as JsonDecoder

        val jsonObject = decoder.decodeJsonElement().jsonObject

        // A missing id or a JSON null id fails here.
        val id: String = jsonObject[KEY_ID]
                ?.jsonPrimitive
                ?.contentOrNull
            ?: throw SerializationException("${jsonObject[KEY_ID]?.jsonPrimitive?.contentOrNull} is not a valid String")

        val competitorStats: List<StatisticsResponse> = jsonObject[KEY_COMPETITOR_STATS]
                ?.jsonArray
                ?.map { decoder.json.decodeFromJsonElement(StatisticsResponse.serializer(), it) }
            ?: throw SerializationException("null is not a valid List<StatisticsResponse>")

        // Metadata sits under an unknown key, so the first value that is an object holding id,
        // label and labelFr is taken. Non-object values throw IllegalArgumentException from
        // jsonObject and are skipped.
        val metadata = (listOf(KEY_ID, KEY_LABEL, KEY_LABEL_FR).toSet())
            .let { stringSet ->
                jsonObject.filter { element ->
                    try {
                        element.value.jsonObject.keys.containsAll(stringSet)
                    } catch (e: IllegalArgumentException) {
                        // Ignore: filter out non json objects
                        false
                    }
                }
            }
            .map {
                // If several values match, only the first in key order is used.
                decoder.json.decodeFromJsonElement(StatsTableMetaData.serializer(), it.value)
            }
            .firstOrNull()
            ?: throw SerializationException("null is not a valid StandingsTableMetaData")

        // A malformed redLines entry drops every delimiter, not just the bad one.
        val delimitersIndexes = try {
            jsonObject[KEY_RED_LINES]
                ?.jsonArray
                // Remove 1 from each index
                ?.map { it.jsonPrimitive.int - 1 }
                ?: emptyList()
        } catch (e: IllegalArgumentException) {
            // Ignore non array or non int red lines
            emptyList()
        }

        return Standings(id, metadata, competitorStats, delimitersIndexes)
    }

    override fun serialize(encoder: Encoder, value: Standings) {
        // Writes the shape deserialize reads: the metadata under its own key and the delimiters
        // back as 1-based redLines. Like deserialize, this works only with kotlinx Json.
        encoder as JsonEncoder
        encoder.encodeJsonElement(buildJsonObject {
            put(KEY_ID, value.id)
            put(KEY_COMPETITOR_STATS, encoder.json.encodeToJsonElement(ListSerializer(StatisticsResponse.serializer()), value.competitorStats))
            put("tableMetaData", encoder.json.encodeToJsonElement(StatsTableMetaData.serializer(), value.tableMetaData))
            put(KEY_RED_LINES, JsonArray(value.delimitersIndexes.map { JsonPrimitive(it + 1) }))
        })
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_LABEL = "label"
        const val KEY_LABEL_FR = "labelFr"
        const val KEY_RED_LINES = "redLines"
        const val KEY_COMPETITOR_STATS = "competitorStats"
    }
}
