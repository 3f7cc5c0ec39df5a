package com.evtara.media.sdk.graphql.schedule.scalar

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.PatternDateFormat
import korlibs.time.parse

// AWSDateTime values, e.g. "2024-03-18T19:30:00.000Z".
private val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz")

/** Reads and writes the schedule API's AWSDateTime scalar. */
val dateTimeAdapter: Adapter<DateTimeTz> = object : Adapter<DateTimeTz> {
  // A null value becomes an empty string, which does not match the pattern, so parsing throws
  // rather than yielding null.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTimeTz =
    dateFormat.parse(reader.nextString().orEmpty())

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTimeTz) {
    // Written with the same pattern as parsing, milliseconds and zone included, so values
    // round-trip.
    writer.value(value.format(dateFormat))
  }
}
