package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    /**
     * The built-in Int scalar, mapped to kotlin.Int.
     */
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
