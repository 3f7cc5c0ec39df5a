package com.evtara.media.articles.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.evtara.media.articles.graphql.type.AWSDateTime
import com.evtara.media.articles.graphql.type.GraphQLBoolean
import com.evtara.media.articles.graphql.type.GraphQLString
import com.evtara.media.articles.graphql.type.Image

/**
 * Selections for a video clip. The image is requested through the shared Image fragment, so its
 * fields follow imageFieldsSelections.
 */
object videoFieldsSelections {
  /**
   * __typename is non-null and comes first so the Image fragment can be matched against the
   * runtime type of the object.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(imageFieldsSelections.__root).build()
  )

  /**
   * onTime and offTime use the AWSDateTime custom scalar, so they are parsed with the registered
   * DateTimeTz adapter rather than kept as plain strings.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clipId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type
    ).selections(imageSelections).build(),
    CompiledField.Builder(
      name = "authenticated",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "liveStream",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "offTime",
      type = AWSDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "onTime",
      type = AWSDateTime.type
    ).build()
  )
}
