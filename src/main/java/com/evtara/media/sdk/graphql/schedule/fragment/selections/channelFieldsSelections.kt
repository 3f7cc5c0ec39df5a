package com.evtara.media.sdk.graphql.schedule.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.sdk.graphql.schedule.type.GraphQLString

object channelFieldsSelections {
  /**
   * Only channelName is non-null; the list field permits both a null list and null items in the
   * schema type.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channelGroup",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "channelName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "channelStream",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "channelEntitlement",
      type = GraphQLString.type.list()
    ).build()
  )
}
