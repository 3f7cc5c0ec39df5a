package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildQuery(block: QueryBuilder.() -> Unit): QueryMap {
  val builder =
      QueryBuilder(customScalarAdapters)
  // Fixes the root typename before the caller's block runs.
  builder.__typename = "Query"
  block(builder)
  return builder.build()
}
