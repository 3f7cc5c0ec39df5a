package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class Embed {
  companion object {
    /**
     * Declares Embed as implementing the Content interface.
     */
    val type: ObjectType = ObjectType.Builder("Embed")
      .interfaces(listOf(
        Content.type
      ))
      .build()
  }
}

/**
 * Fixes __typename to "Embed" before applying the caller's block.
 */
inline fun BuilderScope.buildEmbed(block: EmbedBuilder.() -> Unit): EmbedMap = EmbedBuilder(customScalarAdapters).apply {
  __typename = "Embed"
  block()
}.build()
