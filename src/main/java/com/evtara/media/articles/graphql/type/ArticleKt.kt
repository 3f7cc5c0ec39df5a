@file:JvmName("ArticleKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * __typename is set before block runs so the map always carries "Article", and it comes before any
 * fields the block sets.
 */
public inline fun BuilderScope.buildArticle(block: ArticleBuilder.() -> Unit): ArticleMap =
    ArticleBuilder(customScalarAdapters).also { builder ->
  builder.__typename = "Article"
  builder.block()
}.build()
