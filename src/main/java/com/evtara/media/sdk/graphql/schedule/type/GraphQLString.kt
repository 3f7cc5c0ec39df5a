package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    /**
     * The built-in String scalar, mapped to kotlin.String.
     */
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
