package com.evtara.media.articles.graphql.fragment

interface EmbedBodyContentFields : BodyContentFields {
  /**
   * role is non-null here, matching the notNull role field in embedSelections.
   */
  val role: String

  val url: String?

  val html: String?

  val tableHeader: String?

  val title: String?

  val description: String?

  val caption: String?

  val byLine: String?

  val clipId: String?

  val thumbnailURL: String?

  override val __typename: String
}
