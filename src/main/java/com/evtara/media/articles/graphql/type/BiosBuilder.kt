package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Each property reads and writes the shared __fields map under its own name.
 */
class BiosBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reading a field that was never set fails, because the map has no key for it.
   */
  var firstName: String? by __fields

  var image: ImageMap? by __fields

  var jobTitle: String? by __fields

  var lastName: String? by __fields

  fun build(): BiosMap = BiosMap(__fields)
}
