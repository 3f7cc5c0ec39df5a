package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Htmltext {
  companion object {
    /**
     * The name must match the schema's lowercase "htmltext"; it implements Content, so it can be
     * returned where Content is expected.
     */
    val type: ObjectType = ObjectType.Builder(name = "htmltext")
      .interfaces(listOf(Content.type))
      .build()
  }
}
