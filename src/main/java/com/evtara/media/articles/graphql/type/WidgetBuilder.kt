package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Type safe builder that provides modification operations for [Widget]
 */
class WidgetBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var gameId: String? by __fields

  var league: List<String>? by __fields

  /**
   * Non-null, so reading role before it is set throws.
   */
  var role: String by __fields

  /**
   * Stored under key "type", separate from the companion's schema type.
   */
  var type: String? by __fields

  fun build(): WidgetMap = WidgetMap(__fields)
}
