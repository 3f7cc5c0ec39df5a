package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.evtara.media.articles.graphql.type.GraphQLString

/**
 * Width, height and url are nullable strings, matching ImageRenditionFields.
 */
internal object imageRenditionFieldsSelections {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "width",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "height",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  val __root: List<CompiledSelection> = rootSelections
}
