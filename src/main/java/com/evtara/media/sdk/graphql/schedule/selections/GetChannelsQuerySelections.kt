package com.evtara.media.sdk.graphql.schedule.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.sdk.graphql.schedule.fragment.selections.channelFieldsSelections
import com.evtara.media.sdk.graphql.schedule.type.Channel
import com.evtara.media.sdk.graphql.schedule.type.GraphQLString

object GetChannelsQuerySelections {
  /**
   * __typename is always selected so each returned item can be matched to the Channel type
   * condition before the fragment fields apply.
   */
  private val __getChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf("Channel")
    ).selections(
      selections = channelFieldsSelections.__root
    ).build()
  )

  /**
   * Both arguments read the channelGroup and channelNames variables; a variable left unset is sent
   * as absent rather than null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getChannels",
      type = Channel.type.list()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "channelGroup",
          value = CompiledVariable("channelGroup")
        ).build(),
        CompiledArgument.Builder(
          name = "channelNames",
          value = CompiledVariable("channelNames")
        ).build()
    )).selections(__getChannels)
    .build()
  )
}
