@file:JvmName("RelatedVideoKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * A video resource
 */
public inline fun BuilderScope.buildRelatedVideo(block: RelatedVideoBuilder.() -> Unit): RelatedVideoMap {
  val builder = RelatedVideoBuilder(customScalarAdapters)
  // Sets __typename before the block runs, so the concrete type is recorded unless the block
  // overwrites it.
  builder.__typename = "RelatedVideo"
  return builder.apply(block).build()
}
