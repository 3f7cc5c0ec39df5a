package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    /**
     * Runtime type descriptor for the GraphQL root type "Query", which implements no interfaces.
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}

fun BuilderScope.buildQuery(block: QueryBuilder.() -> Unit): QueryMap = QueryBuilder(customScalarAdapters).apply {
    // Set before block runs, so the block may overwrite __typename.
    __typename = "Query"
    block()
}.build()
