package com.evtara.media.sdk.graphql.schedule.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.sdk.graphql.schedule.fragment.selections.eventFieldsSelections
import com.evtara.media.sdk.graphql.schedule.type.Event
import com.evtara.media.sdk.graphql.schedule.type.GraphQLString

object GetEventsQuerySelections {
  /**
   * __typename is always selected alongside the fragment, so each returned item can be matched to
   * the Event type condition.
   */
  private val __getEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    ).selections(
      selections = eventFieldsSelections.__root
    ).build()
  )

  /**
   * The variable is named startTime but is sent as the startTimeUtc argument, so the two names
   * must not be matched when renaming.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getEvents",
      type = Event.type.list()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "channelGroup",
          value = CompiledVariable("channelGroup")
        ).build(),
        CompiledArgument.Builder(
          name = "channelNames",
          value = CompiledVariable("channelNames")
        ).build(),
        CompiledArgument.Builder(
          name = "endTime",
          value = CompiledVariable("endTime")
        ).build(),
        CompiledArgument.Builder(
          name = "startTimeUtc",
          value = CompiledVariable("startTime")
        ).build()
    )).selections(__getEvents)
    .build()
  )
}
