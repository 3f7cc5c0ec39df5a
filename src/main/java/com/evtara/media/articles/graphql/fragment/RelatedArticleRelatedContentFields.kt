package com.evtara.media.articles.graphql.fragment

/**
 * Only RelatedArticle gets extra fields; other related types expose only __typename.
 */
interface RelatedArticleRelatedContentFields : RelatedContentFields {
  val sourceId: String?

  val contentType: String?

  val title: String?

  val imageSourceURL: String?

  val published: Boolean?

  val relatedImagesURL: String?

  val description: String?

  override val __typename: String
}
