package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Represents a link (e.g. text + URL) for pulling a resource
 */
public class RelatedFeedlinkBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * @return an instance of [RelatedFeedlinkMap]
   */
  public fun build(): RelatedFeedlinkMap = RelatedFeedlinkMap(__fields)
}
