package com.evtara.media.sdk.graphql.schedule

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.evtara.media.sdk.graphql.schedule.adapter.GetChannelsQuery_ResponseAdapter
import com.evtara.media.sdk.graphql.schedule.fragment.ChannelFields
import com.evtara.media.sdk.graphql.schedule.selections.GetChannelsQuerySelections

/**
 * The channels of a channel group, by name.
 */
data class GetChannelsQuery(
  val channelNames: List<String>,
  val channelGroup: String
) : Query<GetChannelsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The names written here must match $channelNames and $channelGroup in OPERATION_DOCUMENT, or
   * the server rejects the variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("channelNames")
    StringAdapter.list().toJson(writer, customScalarAdapters, channelNames)
    writer.name("channelGroup")
    StringAdapter.toJson(writer, customScalarAdapters, channelGroup)
  }

  override fun adapter(): Adapter<Data> = GetChannelsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.evtara.media.sdk.graphql.schedule.type.Query.type
  )
    .selections(GetChannelsQuerySelections.__root)
    .build()

  data class Data(
    val getChannels: List<GetChannel?>?
  ) : Query.Data {
    // Both the list and its entries may be null; callers handle each case.
    data class GetChannel(
      val __typename: String,
      override val channelGroup: String?,
      override val channelName: String,
      override val channelStream: String?,
      override val channelEntitlement: List<String?>?
    ) : ChannelFields {
      /**
       * A view of this object as the fragment type; no copy is made.
       */
      val channelFields: ChannelFields get() = this
    }
  }

  companion object {
    const val OPERATION_NAME: String = "GetChannels"

    /**
     * The fragment definition travels in the same string as the query; removing it leaves
     * ...ChannelFields unresolved.
     */
    const val OPERATION_DOCUMENT: String =
      "query GetChannels(${'$'}channelNames: [String!]!, ${'$'}channelGroup: String!) { getChannels(channelGroup: ${'$'}channelGroup, channelNames: ${'$'}channelNames) { __typename ...ChannelFields } }  fragment ChannelFields on Channel { channelGroup channelName channelStream channelEntitlement }"

    // Operations are sent by document, so the id is the operation name.
    const val OPERATION_ID: String = OPERATION_NAME
  }
}
