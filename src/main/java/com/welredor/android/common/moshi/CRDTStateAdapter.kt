package com.welredor.android.common.moshi

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source
import java.io.IOException

/** Defines how a [CRDTState] should be converted to  and from JSON. */
object CRDTStateAdapter {

    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): CRDTState =
        Json.decodeFromString(CRDTStateSerializer, reader.nextSource().readUtf8())

    @ToJson
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, state: CRDTState?) {
        // A null state is written as CRDTState.`null`. Passing a source writes the encoded JSON
        // as-is rather than as a string.
        writer.value(
            Json.encodeToString(CRDTStateSerializer, state ?: CRDTState.`null`).byteInputStream()
                .source().buffer()
        )
    }
}
