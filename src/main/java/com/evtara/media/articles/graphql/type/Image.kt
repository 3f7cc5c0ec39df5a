package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Image {
  companion object {
    /**
     * Declares no interfaces, so an Image does not stand in for Content.
     */
    val type: ObjectType = ObjectType.Builder(name = "Image")
      .build()
  }
}
