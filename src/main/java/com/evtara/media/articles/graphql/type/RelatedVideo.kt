package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A video resource
 */
public class RelatedVideo {
  public companion object {
    /**
     * The type lists RelatedContent as its interface, so it can appear wherever RelatedContent is
     * expected.
     */
    public val type: ObjectType = ObjectType.Builder("RelatedVideo").interfaces(listOf(RelatedContent.type)).build()
  }
}
