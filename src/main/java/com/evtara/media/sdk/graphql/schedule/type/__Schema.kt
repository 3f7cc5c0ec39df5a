package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.possibleTypes

internal object __Schema {
  val all: List<CompiledNamedType> = listOf(
      Channel.type,
      Event.type,
      Query.type
  )

  /**
   * Only types listed in all are searched, so a schema type missing from that list is never
   * returned.
   */
  fun possibleTypes(type: CompiledNamedType): List<ObjectType> = possibleTypes(all, type)
}
