package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ImageBuilder : ObjectBuilder {
  constructor(customScalarAdapters: CustomScalarAdapters) : super(customScalarAdapters)

  /**
   * All three aliases point at the same __fields map, so every property writes into the one map
   * that build() wraps.
   */
  private val descriptionFields = __fields

  private val imageRenditionsFields = __fields

  private val imageSourceUrlFields = __fields

  fun build(): ImageMap = ImageMap(__fields)

  var description: String? by descriptionFields

  /**
   * Renditions are kept as already-built maps, so build them first with buildImageRendition.
   */
  var imageRenditions: List<ImageRenditionMap>? by imageRenditionsFields

  var imageSourceURL: String? by imageSourceUrlFields
}
