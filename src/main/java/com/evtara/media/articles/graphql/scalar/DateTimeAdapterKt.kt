@file:JvmName("DateTimeAdapterKt")

package com.evtara.media.articles.graphql.scalar

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.evtara.media.articles.logger.AcLogger
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.PatternDateFormat
import korlibs.time.parse

/**
 * Pattern shared by parsing and formatting, so a value written by toJson is read back by fromJson
 * in the same form.
 */
private val dateFormat: PatternDateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz")

/**
 * A custom adapter for the [DateTimeTz] type. Converts between [DateTimeTz] objects and a [String] representation in json
 */
val dateTimeAdapter: Adapter<DateTimeTz> = object : Adapter<DateTimeTz> {
  // A null string is parsed as "", which fails the pattern. A missing date therefore becomes a
  // parse error rather than a null result.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTimeTz {
    val str = reader.nextString()
    try {
      return dateFormat.parse(str ?: "")
    } catch (e: Throwable) {
      // The failure is logged with the raw string and then rethrown, so the caller still sees the
      // original exception.
      AcLogger.e("AcDateTimeAdapter", "Error while reading date $str", e)
      throw e
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTimeTz) {
    writer.value(value.format(dateFormat))
  }
}
