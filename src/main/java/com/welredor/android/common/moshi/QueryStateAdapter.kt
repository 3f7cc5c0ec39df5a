package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source
import java.io.IOException

object QueryStateAdapter {
    /**
     * Positions 0 to 3 here are the indices selectName returns in fromJson.
     */
    private val FIELD_OPTIONS = JsonReader.Options.of("checksum", "state", "result", "activations")

    /**
     * First attempts to read the serialized [QueryState] structure. If that fails with a serialisation error,
     * the older structure with separate checksum, state, result and activations fields is read instead and
     * used to construct the [QueryState].
     */
    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>
    ): QueryState {
        return try {
            // peekJson does not consume input, so a failed decode leaves the reader at the object
            // start for the fallback.
            val queryState = Json.decodeFromString(
                QueryState.serializer(),
                reader.peekJson().nextSource().readUtf8()
            )

            // Consumes the value that was only peeked, moving the reader past it.
            reader.nextSource()

            queryState
        } catch (e: SerializationException) {
            var checksum: String? = null
            var state: CRDTState? = null
            var result: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                // Gives -1 for names not in FIELD_OPTIONS.
                val name = reader.selectName(FIELD_OPTIONS)

                when (name) {
                    0 -> checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checksum",
                        "checksum",
                        reader
                    )
                    // State may be null or absent. It defaults to CRDTState.`null` when building
                    // the result.
                    1 -> state = stateAdapter.fromJson(reader)
                    2 -> result = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result",
                        "result",
                        reader
                    )
                    3 -> activations = mapOfStringSetOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activations", "activations", reader)
                    else -> {
                        // An unmatched name is not consumed by selectName, so both name and value
                        // must be skipped.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // A JSON null for these fields has already failed as unexpectedNull. Reaching here
            // means the field was absent.
            if (checksum == null) throw Util.missingProperty("checksum", "checksum", reader)
            if (result == null) throw Util.missingProperty("result", "result", reader)
            if (activations == null) throw Util.missingProperty("activations", "activations", reader)

            // Only the map's "result" entry is kept. A missing or non-Boolean entry becomes false.
            QueryState(checksum,
                state ?: CRDTState.`null`,
                QueryResult(result["result"] as? Boolean ?: false),
                activations
            )
        }
    }

    @ToJson
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, value: QueryState?) {
        // Null is rejected. Callers needing null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val source = Json.encodeToString(QueryState.serializer(), value).byteInputStream().source()
        writer.value(source.buffer())
    }
}
