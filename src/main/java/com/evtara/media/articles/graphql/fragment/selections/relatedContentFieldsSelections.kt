package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.evtara.media.articles.graphql.type.GraphQLBoolean
import com.evtara.media.articles.graphql.type.GraphQLString

/**
 * Only RelatedArticle gets fields beyond __typename; other related types return just that.
 */
internal object relatedContentFieldsSelections {
  private val relatedArticleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sourceId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contentType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "imageSourceURL",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "published",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "relatedImagesURL",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename decides whether the RelatedArticle fragment applies to an item.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RelatedArticle",
          possibleTypes = listOf("RelatedArticle")
      ).selections(
          selections = relatedArticleSelections
      ).build()
  )

  val __root: List<CompiledSelection> = rootSelections
}
