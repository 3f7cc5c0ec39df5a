@file:JvmName("HtmltextKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildHtmltext(block: HtmltextBuilder.() -> Unit): HtmltextMap {
  val builder = HtmltextBuilder(this.customScalarAdapters)
  // Sets __typename before the block runs, so the block can still overwrite it.
  builder.__typename = "htmltext"
  block(builder)
  return builder.build()
}
