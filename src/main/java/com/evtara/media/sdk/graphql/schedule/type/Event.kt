package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.ObjectType

public class Event {
  public companion object {
    /**
     * Schema object type referenced by the getEvents field.
     */
    public val type: ObjectType = ObjectType.Builder(name = "Event")
      .build()
  }
}
