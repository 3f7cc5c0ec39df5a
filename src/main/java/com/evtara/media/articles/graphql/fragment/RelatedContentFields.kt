package com.evtara.media.articles.graphql.fragment

interface RelatedContentFields {
  val __typename: String

  companion object {
    /**
     * Returns null for related items that are not RelatedArticleRelatedContentFields, such as
     * other related types.
     */
    fun RelatedContentFields.asRelatedArticle(): RelatedArticleRelatedContentFields? =
        this as? RelatedArticleRelatedContentFields
  }
}
