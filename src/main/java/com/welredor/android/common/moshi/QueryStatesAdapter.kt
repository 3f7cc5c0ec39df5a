package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Written and read as the bare queries map with string keys. Each QueryState goes through the
 * supplied map adapter.
 */
object QueryStatesAdapter {

    /**
     * Reads the map of [QueryState]s and wraps it in [QueryStates]; a missing map is reported as a
     * missing "queries" property.
     */
    @FromJson
    fun fromJson(
        reader: JsonReader,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ): QueryStates = mapOfStringQueryStateAdapter
        .fromJson(reader)
        .let { QueryStates.create(it ?: throw Util.missingProperty("queries", "queries", reader)) }

    @ToJson
    @Throws(IOException::class)
    fun toJson(
        writer: JsonWriter,
        value: QueryStates?,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ) {
        // Null is rejected as in QueryStateAdapter. Only value.queries is written, matching what
        // fromJson reads back.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mapOfStringQueryStateAdapter.toJson(writer, value.queries)
    }
}
