package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    /**
     * Query is the root type, built with no interfaces or keys.
     */
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
