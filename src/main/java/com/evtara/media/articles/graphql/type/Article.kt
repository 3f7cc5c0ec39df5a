package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type descriptor for Article, referenced by the query field getArticle.
 */
class Article {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Article").build()
  }
}
