package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RelatedArticleBuilder(customScalarAdapters: CustomScalarAdapters):
    ObjectBuilder(customScalarAdapters) {
  // Every property is stored in the same builder field map, keyed by its own name.
  private val contentTypeMap: MutableMap<String, Any?> = __fields

  private val descriptionMap: MutableMap<String, Any?> = __fields

  private val imageSourceURLMap: MutableMap<String, Any?> = __fields

  private val publishedMap: MutableMap<String, Any?> = __fields

  private val relatedImagesURLMap: MutableMap<String, Any?> = __fields

  private val sourceIdMap: MutableMap<String, Any?> = __fields

  private val titleMap: MutableMap<String, Any?> = __fields

  /**
   * The builder's own map is handed over, so any later assignment changes the built object too.
   */
  fun build(): RelatedArticleMap = RelatedArticleMap(__fields = __fields)

  /**
   * Reading a property that was never set fails because its key is absent, while setting null
   * stores an explicit null.
   */
  var contentType: String? by contentTypeMap

  var description: String? by descriptionMap

  var imageSourceURL: String? by imageSourceURLMap

  var published: Boolean? by publishedMap

  var relatedImagesURL: String? by relatedImagesURLMap

  var sourceId: String? by sourceIdMap

  var title: String? by titleMap
}
