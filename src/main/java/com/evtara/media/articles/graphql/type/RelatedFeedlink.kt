package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a link (e.g. text + URL) for pulling a resource
 */
public class RelatedFeedlink {
  public companion object {
    /**
     * Declaring RelatedContent here lets a feedlink appear wherever RelatedContent is expected.
     */
    public val type: ObjectType = ObjectType.Builder("RelatedFeedlink").interfaces(listOf(RelatedContent.type)).build()
  }
}
