package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ImageRenditionBuilder : ObjectBuilder {
  constructor(customScalarAdapters: CustomScalarAdapters) : super(customScalarAdapters)

  /**
   * Each alias is the shared __fields map; build() reads that map.
   */
  private val heightFields = __fields

  private val urlFields = __fields

  private val widthFields = __fields

  fun build(): ImageRenditionMap = ImageRenditionMap(__fields)

  /**
   * Height and width are Strings here, not numbers, so callers pass text such as "480".
   */
  var height: String? by heightFields

  var url: String? by urlFields

  var width: String? by widthFields
}
