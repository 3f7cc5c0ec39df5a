package com.evtara.media.articles.graphql.fragment

/**
 * Body item selected under the "Widget" type condition; role is always present.
 */
interface WidgetBodyContentFields : BodyContentFields {
  val role: String

  val gameId: String?

  val league: List<String?>?

  val type: String?

  override val __typename: String
}
