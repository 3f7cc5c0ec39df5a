package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    /**
     * GraphQL Float is mapped to kotlin.Float, not Double.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
