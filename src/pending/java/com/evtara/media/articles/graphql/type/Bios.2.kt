package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Sets __typename before the block runs, so the block can still overwrite it.
 */
inline fun BuilderScope.buildBios(block: BiosBuilder.() -> Unit): BiosMap = BiosBuilder(customScalarAdapters).apply {
  set__typename("Bios")
  block()
}.build()
