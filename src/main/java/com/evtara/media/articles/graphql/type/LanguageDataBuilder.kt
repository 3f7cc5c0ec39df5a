package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class LanguageDataBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Both properties are stored in the shared __fields map under their own names; a property never
   * assigned is absent rather than null.
   */
  public var languageCode: String? by __fields

  public var title: String? by __fields

  /**
   * Passes the builder's own field map, so later writes through this builder could show up in the
   * result.
   */
  public fun build(): LanguageDataMap = LanguageDataMap(__fields)
}
