package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Only fields assigned through these properties end up in the built EmbedMap.
 */
class EmbedBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var byLine: String? by __fields

  var caption: String? by __fields

  var clipId: String? by __fields

  var description: String? by __fields

  var html: String? by __fields

  /**
   * role is the only non-null field here; reading it before it is set fails.
   */
  var role: String by __fields

  var tableHeader: String? by __fields

  var thumbnailURL: String? by __fields

  var title: String? by __fields

  var url: String? by __fields

  fun build(): EmbedMap = EmbedMap(__fields)
}
