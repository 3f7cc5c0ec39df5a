@file:JvmName("RelatedFeedlinkKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Represents a link (e.g. text + URL) for pulling a resource
 */
public inline fun BuilderScope.buildRelatedFeedlink(block: RelatedFeedlinkBuilder.() -> Unit): RelatedFeedlinkMap {
  val builder = RelatedFeedlinkBuilder(customScalarAdapters)
  // Sets __typename before the block runs, so a built RelatedFeedlinkMap carries its type name
  // unless the block overwrites it.
  builder.__typename = "RelatedFeedlink"
  return builder.apply(block).build()
}
