package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class HtmltextBuilder : ObjectBuilder {
  constructor(customScalarAdapters: CustomScalarAdapters) : super(customScalarAdapters)

  /**
   * Alias of __fields, so writes through html land in the map that build() wraps.
   */
  private val fieldValues = __fields

  fun build(): HtmltextMap = HtmltextMap(__fields)

  /**
   * Stored under the key "html"; a field left unset is absent from the map, not null.
   */
  var html: String? by fieldValues
}
