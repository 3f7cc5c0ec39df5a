@file:JvmName("ImageRenditionKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildImageRendition(block: ImageRenditionBuilder.() -> Unit):
    ImageRenditionMap {
  val builder = ImageRenditionBuilder(this.customScalarAdapters)
  // Set before the block so the block can read or override it.
  builder.__typename = "ImageRendition"
  block(builder)
  return builder.build()
}
