package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.possibleTypes

object __Schema {
  /**
   * Only types listed here are searched when resolving possible types.
   */
  val all: List<CompiledNamedType> = listOf(Article.type, Bios.type, Content.type, Embed.type, Image.type, ImageRendition.type, Query.type, RelatedArticle.type, RelatedAudio.type, RelatedContent.type, RelatedFeedlink.type, RelatedVideo.type, Video.type, Widget.type, Htmltext.type, LanguageData.type, TagInfo.type)

  /**
   * For an interface such as Content, returns the listed object types implementing it, including
   * Widget.
   */
  fun possibleTypes(type: CompiledNamedType): List<ObjectType> = possibleTypes(all, type)
}
