package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.articles.graphql.type.AWSDateTime
import com.evtara.media.articles.graphql.type.Bios
import com.evtara.media.articles.graphql.type.Content
import com.evtara.media.articles.graphql.type.GraphQLString
import com.evtara.media.articles.graphql.type.Image
import com.evtara.media.articles.graphql.type.RelatedContent
import com.evtara.media.articles.graphql.type.TagInfo
import com.evtara.media.articles.graphql.type.Video

/**
 * Selection tree for the article fragment; nested object fields reuse the other fragments' __root
 * lists.
 */
internal object articleFieldsSelections {
  /**
   * Each nested object selects __typename first so the response parser can pick a matching
   * fragment.
   */
  private val tagInfoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "tagInfo",
          possibleTypes = listOf("tagInfo")
      ).selections(
          selections = tagInfoFieldsSelections.__root
      ).build()
  )

  private val heroImageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Image",
          possibleTypes = listOf("Image")
      ).selections(
          selections = imageFieldsSelections.__root
      ).build()
  )

  private val heroVideoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Video",
          possibleTypes = listOf("Video")
      ).selections(
          selections = videoFieldsSelections.__root
      ).build()
  )

  private val embeddedVideoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Video",
          possibleTypes = listOf("Video")
      ).selections(
          selections = videoFieldsSelections.__root
      ).build()
  )

  /**
   * Body items share one Content fragment whose possible types are Embed, Widget and htmltext;
   * per-type fields are chosen in bodyContentFieldsSelections.
   */
  private val bodyContentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Content",
          possibleTypes = listOf("Embed", "Widget", "htmltext")
      ).selections(
          selections = bodyContentFieldsSelections.__root
      ).build()
  )

  private val biosSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Bios",
          possibleTypes = listOf("Bios")
      ).selections(
          selections = biosFieldsSelections.__root
      ).build()
  )

  /**
   * Four related types are possible, but relatedContentFieldsSelections adds fields only for
   * RelatedArticle.
   */
  private val relatedContentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RelatedContent",
          possibleTypes = listOf("RelatedArticle", "RelatedAudio", "RelatedFeedlink",
          "RelatedVideo")
      ).selections(
          selections = relatedContentFieldsSelections.__root
      ).build()
  )

  /**
   * The order here sets the order of fields in each response object.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "publishedDate",
          type = AWSDateTime.type
      ).build(),
      CompiledField.Builder(
          name = "tagInfo",
          type = TagInfo.type.list()
      ).selections(
          selections = tagInfoSelections
      ).build(),
      CompiledField.Builder(
          name = "heroImages",
          type = Image.type.notNull().list()
      ).selections(
          selections = heroImageSelections
      ).build(),
      CompiledField.Builder(
          name = "heroVideos",
          type = Video.type.notNull().list()
      ).selections(
          selections = heroVideoSelections
      ).build(),
      CompiledField.Builder(
          name = "embeddedVideos",
          type = Video.type.notNull().list()
      ).selections(
          selections = embeddedVideoSelections
      ).build(),
      CompiledField.Builder(
          name = "bodyContent",
          type = Content.type.notNull().list().notNull()
      ).selections(
          selections = bodyContentSelections
      ).build(),
      CompiledField.Builder(
          name = "bios",
          type = Bios.type.notNull().list()
      ).selections(
          selections = biosSelections
      ).build(),
      CompiledField.Builder(
          name = "relatedContent",
          type = RelatedContent.type.notNull().list()
      ).selections(
          selections = relatedContentSelections
      ).build(),
      CompiledField.Builder(
          name = "canonicalUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "byline",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "creditLine",
          type = GraphQLString.type
      ).build()
  )

  val __root: List<CompiledSelection> = rootSelections
}
