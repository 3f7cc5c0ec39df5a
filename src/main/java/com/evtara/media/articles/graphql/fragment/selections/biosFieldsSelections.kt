package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.evtara.media.articles.graphql.type.GraphQLString
import com.evtara.media.articles.graphql.type.Image

/**
 * Author bio selection; image reuses the shared image fragment.
 */
internal object biosFieldsSelections {
  /**
   * __typename comes before the Image fragment so the parser can match the fragment by type.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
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

  /**
   * All bio fields are nullable, so a bio may arrive with none of them set.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "firstName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "lastName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "jobTitle",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "image",
          type = Image.type
      ).selections(
          selections = imageSelections
      ).build()
  )

  val __root: List<CompiledSelection> = rootSelections
}
