package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * Maps the GraphQL Float scalar to kotlin.Float.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
