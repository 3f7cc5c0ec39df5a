@file:JvmName("ImageKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildImage(block: ImageBuilder.() -> Unit): ImageMap {
  val builder = ImageBuilder(this.customScalarAdapters)
  // Type name must match the schema's "Image".
  builder.__typename = "Image"
  block(builder)
  return builder.build()
}
