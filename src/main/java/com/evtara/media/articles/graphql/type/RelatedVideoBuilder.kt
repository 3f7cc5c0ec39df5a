package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * A video resource
 */
public class RelatedVideoBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * @return an instance of [RelatedVideoMap]
   */
  public fun build(): RelatedVideoMap = RelatedVideoMap(__fields)
}
