package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * An audio resource
 */
public class RelatedAudioBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * @return an instance of [RelatedAudioMap]
   */
  public fun build(): RelatedAudioMap = RelatedAudioMap(__fields)
}
