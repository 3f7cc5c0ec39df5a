package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class OtherContentBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * No typed properties here; only fields the base builder sets, such as __typename, end up in the
   * map.
   */
  public fun build(): OtherContentMap = OtherContentMap(__fields)
}
