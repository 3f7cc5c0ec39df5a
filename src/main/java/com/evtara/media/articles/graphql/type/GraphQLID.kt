package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in ID
 */
class GraphQLID {
  companion object {
    /**
     * Maps the schema ID scalar to a Kotlin String, so IDs are never parsed as numbers.
     */
    val type: CustomScalarType = CustomScalarType(
      name = "ID",
      className = "kotlin.String"
    )
  }
}
