package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Widget {
  companion object {
    /**
     * Declares Widget as implementing Content, so it counts among Content's possible types.
     */
    val type: ObjectType = ObjectType.Builder("Widget")
      .interfaces(listOf(Content.type))
      .build()
  }
}
