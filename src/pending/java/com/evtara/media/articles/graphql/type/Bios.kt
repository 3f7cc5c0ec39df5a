package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type descriptor for Bios.
 */
class Bios {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Bios").build()
  }
}
