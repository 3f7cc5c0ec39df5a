package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An audio resource
 */
public class RelatedAudio {
  public companion object {
    /**
     * The type lists RelatedContent as its interface, so it can appear wherever RelatedContent is
     * expected.
     */
    public val type: ObjectType = ObjectType.Builder("RelatedAudio").interfaces(listOf(RelatedContent.type)).build()
  }
}
