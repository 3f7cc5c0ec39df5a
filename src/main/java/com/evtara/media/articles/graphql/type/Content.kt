package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.InterfaceType

class Content {
  companion object {
    /**
     * Interface type named "Content"; Embed lists it among its interfaces.
     */
    val type: InterfaceType = InterfaceType.Builder("Content").build()
  }
}

/**
 * Used for Content implementations without their own builder, so the caller must pass the concrete
 * __typename.
 */
inline fun BuilderScope.buildOtherContent(
  __typename: String,
  block: OtherContentBuilder.() -> Unit
): OtherContentMap = OtherContentBuilder(customScalarAdapters).apply {
  this.__typename = __typename
  block()
}.build()
