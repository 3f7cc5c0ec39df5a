package com.evtara.media.articles.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.evtara.media.articles.graphql.fragment.selections.articleFieldsSelections
import com.evtara.media.articles.graphql.type.Article
import com.evtara.media.articles.graphql.type.GraphQLString

/**
 * Root selections for the getArticle query. The brand and sourceId arguments are bound to the
 * operation variables of the same names.
 */
object GetArticleQuerySelections {
  /**
   * __typename is requested so the Article fragment can be applied, and the article fields come
   * from articleFieldsSelections.
   */
  private val articleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Article",
      possibleTypes = listOf("Article")
    ).selections(articleFieldsSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getArticle",
      type = Article.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "brand",
        value = CompiledVariable("brand")
      ).build(),
      CompiledArgument.Builder(
        name = "sourceId",
        value = CompiledVariable("sourceId")
      ).build()
    )).selections(articleSelections).build()
  )
}
