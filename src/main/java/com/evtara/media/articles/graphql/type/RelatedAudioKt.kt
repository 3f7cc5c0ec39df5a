@file:JvmName("RelatedAudioKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * An audio resource
 */
public inline fun BuilderScope.buildRelatedAudio(block: RelatedAudioBuilder.() -> Unit): RelatedAudioMap {
  val builder = RelatedAudioBuilder(customScalarAdapters)
  // Sets __typename before the block runs, so the concrete type is always recorded unless the
  // block overwrites it.
  builder.__typename = "RelatedAudio"
  return builder.apply(block).build()
}
