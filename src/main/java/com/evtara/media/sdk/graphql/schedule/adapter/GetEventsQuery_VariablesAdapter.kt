package com.evtara.media.sdk.graphql.schedule.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.evtara.media.sdk.graphql.schedule.GetEventsQuery
import com.evtara.media.sdk.graphql.schedule.scalar.dateTimeAdapter

/**
 * This adapter serializes the query's variables only. Reading them back is not supported.
 */
public object GetEventsQuery_VariablesAdapter : Adapter<GetEventsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsQuery {
    // Variables are only ever sent, so any attempt to parse them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEventsQuery) {
    writer.name("channelNames")
    // channelNames is written as a non-null list of non-null strings. channelGroup is likewise
    // non-null.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.channelNames)
    writer.name("channelGroup")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelGroup)
    writer.name("startTime")
    // startTime and endTime are encoded with the same date-time adapter that parses startTimeUtc
    // in responses.
    dateTimeAdapter.toJson(writer, customScalarAdapters, value.startTime)
    writer.name("endTime")
    dateTimeAdapter.toJson(writer, customScalarAdapters, value.endTime)
  }
}
