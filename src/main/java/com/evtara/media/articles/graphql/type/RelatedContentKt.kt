@file:JvmName("RelatedContentKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildOtherRelatedContent(__typename: String,
    block: OtherRelatedContentBuilder.() -> Unit): OtherRelatedContentMap {
  val builder = OtherRelatedContentBuilder(customScalarAdapters)
  // The caller chooses __typename here, because no fixed concrete type name applies; the block may
  // still overwrite it.
  builder.__typename = __typename
  return builder.apply(block).build()
}
