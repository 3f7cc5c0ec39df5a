package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ImageRendition {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ImageRendition")
      .build()
  }
}
