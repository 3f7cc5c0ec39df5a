package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    /**
     * ID is mapped to kotlin.String, so IDs are carried as text.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
