package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.articles.graphql.type.GraphQLString

/**
 * Chooses fields per concrete body type; an item of another type yields only __typename.
 */
internal object bodyContentFieldsSelections {
  private val htmlTextSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "html",
          type = GraphQLString.type
      ).build()
  )

  /**
   * role is the only non-null field, as in EmbedBodyContentFields.
   */
  private val embedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "role",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "html",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "tableHeader",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "caption",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "byLine",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "clipId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "thumbnailURL",
          type = GraphQLString.type
      ).build()
  )

  private val widgetSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "role",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "gameId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "league",
          type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename must be selected so each item can be matched to htmltext, Embed or Widget.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "htmltext",
          possibleTypes = listOf("htmltext")
      ).selections(
          selections = htmlTextSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Embed",
          possibleTypes = listOf("Embed")
      ).selections(
          selections = embedSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Widget",
          possibleTypes = listOf("Widget")
      ).selections(
          selections = widgetSelections
      ).build()
  )

  val __root: List<CompiledSelection> = rootSelections
}
