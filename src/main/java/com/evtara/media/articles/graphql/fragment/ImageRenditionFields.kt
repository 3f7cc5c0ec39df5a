package com.evtara.media.articles.graphql.fragment

/**
 * Width and height are Strings, not numbers, matching their GraphQLString selections.
 */
interface ImageRenditionFields {
  val width: String?

  val height: String?

  val url: String?
}
