package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Video {
  public companion object {
    /**
     * Type name "Video" must match the schema and the typename set in buildVideo.
     */
    public val type: ObjectType = ObjectType.Builder("Video").build()
  }
}
