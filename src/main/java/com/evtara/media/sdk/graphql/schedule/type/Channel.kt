package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.ObjectType

public class Channel {
  public companion object {
    /**
     * Schema object type referenced by the getChannels field.
     */
    public val type: ObjectType = ObjectType.Builder(name = "Channel")
      .build()
  }
}
