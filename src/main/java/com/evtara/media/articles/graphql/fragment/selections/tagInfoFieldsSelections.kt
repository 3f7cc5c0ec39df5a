package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import com.evtara.media.articles.graphql.type.GraphQLString
import com.evtara.media.articles.graphql.type.LanguageData

/**
 * Selections for a tag: its type, id and one title per language. Every field is nullable, so any
 * may be absent from a response.
 */
object tagInfoFieldsSelections {
  private val languageDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "languageCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * languageData is a list of LanguageData objects, so it needs its own sub-selection of
   * languageCode and title.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tagId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "languageData",
      type = LanguageData.type.list()
    ).selections(languageDataSelections).build()
  )
}
