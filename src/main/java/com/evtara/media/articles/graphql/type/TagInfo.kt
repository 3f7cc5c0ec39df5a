package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class TagInfo {
  public companion object {
    /**
     * The name "tagInfo" is lowercase and must match the schema type name exactly, including case.
     */
    public val type: ObjectType = ObjectType.Builder("tagInfo").build()
  }
}
