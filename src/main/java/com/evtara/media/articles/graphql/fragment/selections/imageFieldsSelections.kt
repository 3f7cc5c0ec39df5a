package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.evtara.media.articles.graphql.type.GraphQLString
import com.evtara.media.articles.graphql.type.ImageRendition

/**
 * Shared image selection used by bios, hero images and video images.
 */
internal object imageFieldsSelections {
  /**
   * Renditions are selected through a type-conditioned fragment, so __typename comes first.
   */
  private val imageRenditionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ImageRendition",
          possibleTypes = listOf("ImageRendition")
      ).selections(
          selections = imageRenditionFieldsSelections.__root
      ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "imageSourceURL",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "imageRenditions",
          type = ImageRendition.type.list()
      ).selections(
          selections = imageRenditionSelections
      ).build()
  )

  val __root: List<CompiledSelection> = rootSelections
}
