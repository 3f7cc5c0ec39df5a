package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Representation of a resource that is related to the originating resource.
 */
public class RelatedContent {
  public companion object {
    /**
     * The interface type has no interfaces of its own; RelatedAudio, RelatedFeedlink and
     * RelatedVideo each list it.
     */
    public val type: InterfaceType = InterfaceType.Builder("RelatedContent").build()
  }
}
