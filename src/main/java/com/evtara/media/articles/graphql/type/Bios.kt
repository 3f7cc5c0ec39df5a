package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type descriptor for Bios.
 */
class Bios {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Bios").build()
  }
}

/**
 * Sets __typename before the block runs, so the block can still overwrite it.
 */
inline fun BuilderScope.buildBios(block: BiosBuilder.() -> Unit): BiosMap = BiosBuilder(customScalarAdapters).apply {
  __typename = "Bios"
  block()
}.build()
