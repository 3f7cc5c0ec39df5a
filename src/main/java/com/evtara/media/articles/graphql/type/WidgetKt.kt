@file:JvmName("WidgetKt")

package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildWidget(block: WidgetBuilder.() -> Unit): WidgetMap {
  val builder = WidgetBuilder(this.customScalarAdapters)
  // Set before the block runs, so a block can still overwrite it.
  builder.__typename = "Widget"
  builder.apply(block)
  return builder.build()
}
