@file:JvmName("TagInfoKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

@Suppress("KotlinRedundantDiagnosticSuppress")
public inline fun BuilderScope.buildTagInfo(block: TagInfoBuilder.() -> Unit): TagInfoMap {
  val builderOf__typename = TagInfoBuilder(customScalarAdapters)
  // The typename is set before the block runs, so the block can still overwrite it.
  builderOf__typename.__typename = "tagInfo"
  block(builderOf__typename)
  return builderOf__typename.build()
}
