package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class QueryBuilder(customScalarAdapters: CustomScalarAdapters):
    ObjectBuilder(customScalarAdapters) {
  // The property is stored in the builder's field map under its own name.
  private val fields: MutableMap<String, Any?> = __fields

  /**
   * The map is passed on, not copied, so later builder writes still show in the built map.
   */
  fun build(): QueryMap = QueryMap(__fields = __fields)

  /**
   * Reads before any assignment fail, because the key is missing from the map.
   */
  var getArticle: ArticleMap? by fields
}
