package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in String
 */
class GraphQLString {
  companion object {
    /**
     * Maps the schema String scalar to kotlin.String.
     */
    val type: CustomScalarType = CustomScalarType(
      name = "String",
      className = "kotlin.String"
    )
  }
}
