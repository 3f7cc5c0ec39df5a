@file:JvmName("VideoKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

@Suppress("KotlinRedundantDiagnosticSuppress")
public inline fun BuilderScope.buildVideo(block: VideoBuilder.() -> Unit): VideoMap {
  val builderOf__typename = VideoBuilder(customScalarAdapters)
  // Typename goes in first so the finished map always carries it unless the block changes it.
  builderOf__typename.__typename = "Video"
  block(builderOf__typename)
  return builderOf__typename.build()
}
