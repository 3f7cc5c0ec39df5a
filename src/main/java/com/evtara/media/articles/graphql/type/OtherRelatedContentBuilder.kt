package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class OtherRelatedContentBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Declares no fields of its own; the result holds only what was put into __fields through the
   * base builder.
   */
  public fun build(): OtherRelatedContentMap = OtherRelatedContentMap(__fields)
}
