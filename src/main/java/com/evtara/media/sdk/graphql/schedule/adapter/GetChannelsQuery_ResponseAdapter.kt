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
import com.evtara.media.sdk.graphql.schedule.GetChannelsQuery

/**
 * Response-side adapter for GetChannelsQuery. It maps the JSON object under the response data to
 * GetChannelsQuery.Data and writes it back with the same field names.
 */
public object GetChannelsQuery_ResponseAdapter {
  public object Data : Adapter<GetChannelsQuery.Data> {
    /**
     * The index of each name here is the branch number in fromJson, so reordering or inserting
     * names means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getChannels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChannelsQuery.Data {
      var _getChannels: List<GetChannelsQuery.Data.GetChannel?>? = null
      while(true) {
        // Any result other than a listed index ends the loop, so the object is read until
        // selectName reports no further matching field.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read inside out. It is a nullable list whose elements are nullable
          // GetChannel objects, so both a null list and null entries are kept.
          0 -> _getChannels = GetChannelAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, getChannels stays null instead of failing.
      return GetChannelsQuery.Data(
        getChannels = _getChannels
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChannelsQuery.Data) {
      writer.name("getChannels")
      GetChannelAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getChannels)
    }

    private object GetChannelAdapter : Adapter<GetChannelsQuery.Data.GetChannel> {
      /**
       * The order must match the numbered branches below. For example, "channelStream" at index 3
       * goes to branch 3.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "channelGroup", "channelName", "channelStream", "channelEntitlement")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChannelsQuery.Data.GetChannel {
        var __typename: String? = null
        var channelGroup: String? = null
        var channelName: String? = null
        var channelStream: String? = null
        var channelEntitlement: List<String?>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> channelGroup = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> channelName = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> channelStream = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> channelEntitlement = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The non-null assertions make __typename and channelName required. If either is missing
        // or was never read, building the object throws a NullPointerException. The other fields
        // may stay null.
        return GetChannelsQuery.Data.GetChannel(
          __typename = __typename!!,
          channelGroup = channelGroup,
          channelName = channelName!!,
          channelStream = channelStream,
          channelEntitlement = channelEntitlement
        )
      }

      /**
       * Every field is written, including null ones, in the same order as RESPONSE_NAMES.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChannelsQuery.Data.GetChannel) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("channelGroup")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelGroup)
        writer.name("channelName")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
        writer.name("channelStream")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelStream)
        writer.name("channelEntitlement")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.channelEntitlement)
      }
    }
  }
}
