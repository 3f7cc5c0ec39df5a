package com.evtara.media.sdk.graphql.schedule

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.evtara.media.sdk.graphql.schedule.adapter.GetEventsQuery_ResponseAdapter
import com.evtara.media.sdk.graphql.schedule.adapter.GetEventsQuery_VariablesAdapter
import com.evtara.media.sdk.graphql.schedule.fragment.EventFields
import com.evtara.media.sdk.graphql.schedule.selections.GetEventsQuerySelections
import korlibs.time.DateTimeTz

/**
 * The events of the given channels that start between startTime and endTime.
 */
data class GetEventsQuery(
  val channelNames: List<String>,
  val channelGroup: String,
  val startTime: DateTimeTz,
  val endTime: DateTimeTz
) : Query<GetEventsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variables go through a generated adapter rather than inline writes. It is passed the custom
   * scalar adapters, which the DateTimeTz variables need.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetEventsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetEventsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.evtara.media.sdk.graphql.schedule.type.Query.type
  )
    .selections(GetEventsQuerySelections.__root)
    .build()

  data class Data(
    val getEvents: List<GetEvent?>?
  ) : Query.Data {
    // startTimeUtc and duration are non-null, so an event missing either fails to parse the whole
    // response.
    data class GetEvent(
      val __typename: String,
      override val title: String?,
      override val channelName: String,
      override val startTimeUtc: DateTimeTz,
      override val duration: String,
      override val axisStream: String?,
      override val entitlement: List<String?>?,
      override val sportName: String?,
      override val shortDescription: String?,
      override val genres: List<String?>?
    ) : EventFields {
      val eventFields: EventFields get() = this
    }
  }

  companion object {
    const val OPERATION_NAME: String = "GetEvents"

    /**
     * The variable $startTime feeds the argument startTimeUtc. Renaming either side must keep that
     * pairing, while endTime maps to endTime.
     */
    const val OPERATION_DOCUMENT: String =
      "query GetEvents(${'$'}channelNames: [String!]!, ${'$'}channelGroup: String!, ${'$'}startTime: AWSDateTime!, ${'$'}endTime: AWSDateTime!) { getEvents(channelGroup: ${'$'}channelGroup, channelNames: ${'$'}channelNames, endTime: ${'$'}endTime, startTimeUtc: ${'$'}startTime) { __typename ...EventFields } }  fragment EventFields on Event { title channelName startTimeUtc duration axisStream entitlement sportName shortDescription genres }"

    // Operations are sent by document, so the id is the operation name.
    const val OPERATION_ID: String = OPERATION_NAME
  }
}
