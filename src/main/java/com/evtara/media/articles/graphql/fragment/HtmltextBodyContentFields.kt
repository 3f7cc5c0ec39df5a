package com.evtara.media.articles.graphql.fragment

/**
 * Body item selected under the "htmltext" type condition; html may be null.
 */
interface HtmltextBodyContentFields : BodyContentFields {
  val html: String?

  override val __typename: String
}
