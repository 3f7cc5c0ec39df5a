package com.evtara.media.sdk.graphql.schedule.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.evtara.media.sdk.graphql.schedule.GetEventsQuery
import com.evtara.media.sdk.graphql.schedule.scalar.dateTimeAdapter
import korlibs.time.DateTimeTz

/**
 * Response-side adapter for GetEventsQuery. It maps the JSON object under the response data to
 * GetEventsQuery.Data and writes it back with the same field names.
 */
public object GetEventsQuery_ResponseAdapter {
  public object Data : Adapter<GetEventsQuery.Data> {
    /**
     * The position of each name here is the index matched by the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsQuery.Data {
      var _getEvents: List<GetEventsQuery.Data.GetEvent?>? = null
      while(true) {
        // Any result other than index 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result is a nullable list of nullable GetEvent objects. A null list and null
          // elements both pass through unchanged.
          0 -> _getEvents = GetEventAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEventsQuery.Data(
        getEvents = _getEvents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEventsQuery.Data) {
      writer.name("getEvents")
      GetEventAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getEvents)
    }

    private object GetEventAdapter : Adapter<GetEventsQuery.Data.GetEvent> {
      /**
       * There are ten names here, and the branches 0 to 9 below depend on this exact order. For
       * example, "startTimeUtc" is index 3 and "genres" is index 9.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "channelName", "startTimeUtc", "duration", "axisStream", "entitlement", "sportName", "shortDescription", "genres")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsQuery.Data.GetEvent {
        var __typename: String? = null
        var title: String? = null
        var channelName: String? = null
        var startTimeUtc: DateTimeTz? = null
        var duration: String? = null
        var axisStream: String? = null
        var entitlement: List<String?>? = null
        var sportName: String? = null
        var shortDescription: String? = null
        var genres: List<String?>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> channelName = StringAdapter.fromJson(reader, customScalarAdapters)
            // startTimeUtc is parsed by the adapter from getDateTimeAdapter into a DateTimeTz, not
            // read as a plain string.
            3 -> startTimeUtc = dateTimeAdapter.fromJson(reader, customScalarAdapters)
            // duration stays a raw string here. It is read with the non-null adapter, so a JSON
            // null fails at this step rather than at construction.
            4 -> duration = StringAdapter.fromJson(reader, customScalarAdapters)
            5 -> axisStream = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            6 -> entitlement = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
            7 -> sportName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            9 -> genres = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // __typename, channelName, startTimeUtc and duration are required. A missing one throws a
        // NullPointerException at the assertion. All other fields default to null when absent.
        return GetEventsQuery.Data.GetEvent(
          __typename = __typename!!,
          title = title,
          channelName = channelName!!,
          startTimeUtc = startTimeUtc!!,
          duration = duration!!,
          axisStream = axisStream,
          entitlement = entitlement,
          sportName = sportName,
          shortDescription = shortDescription,
          genres = genres
        )
      }

      /**
       * Every field, nulls included, is written in RESPONSE_NAMES order. startTimeUtc goes through
       * the same date-time adapter used for reading.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEventsQuery.Data.GetEvent) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("channelName")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
        writer.name("startTimeUtc")
        dateTimeAdapter.toJson(writer, customScalarAdapters, value.startTimeUtc)
        writer.name("duration")
        StringAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("axisStream")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.axisStream)
        writer.name("entitlement")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.entitlement)
        writer.name("sportName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sportName)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("genres")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genres)
      }
    }
  }
}
