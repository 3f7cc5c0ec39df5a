package com.evtara.media.sdk.graphql.schedule.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.sdk.graphql.schedule.type.AWSDateTime
import com.evtara.media.sdk.graphql.schedule.type.GraphQLString

object eventFieldsSelections {
  /**
   * channelName, startTimeUtc and duration are non-null here and must stay non-null in EventFields
   * to match.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "channelName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTimeUtc",
      type = AWSDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "axisStream",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "entitlement",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "sportName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.list()
    ).build()
  )
}
