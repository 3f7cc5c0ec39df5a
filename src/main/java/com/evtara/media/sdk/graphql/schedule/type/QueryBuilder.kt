package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class QueryBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * Only the assigned fields are included; unset lists are absent, not null.
   */
  public fun build(): QueryMap {
    val fields = __fields
    return QueryMap(fields)
  }

  public var getChannels: List<ChannelMap>? by __fields

  /**
   * The list holds EventMap values as built, not parsed models.
   */
  public var getEvents: List<EventMap>? by __fields
}
