package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class RelatedArticle {
  companion object {
    /**
     * Declaring RelatedContent as an interface lets this type satisfy fragments on RelatedContent.
     */
    val type: ObjectType = ObjectType.Builder("RelatedArticle")
        .interfaces(listOf(RelatedContent.type)).build()
  }
}

fun BuilderScope.buildRelatedArticle(block: RelatedArticleBuilder.() -> Unit): RelatedArticleMap =
    RelatedArticleBuilder(customScalarAdapters).apply {
  // The typename goes in first so that block can still override it.
  __typename = "RelatedArticle"
  block()
}.build()
