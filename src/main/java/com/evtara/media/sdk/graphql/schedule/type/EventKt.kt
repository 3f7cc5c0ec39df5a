package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildEvent(block: EventBuilder.() -> Unit): EventMap {
  val builder =
      EventBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite the typename.
  builder.__typename = "Event"
  block(builder)
  return builder.build()
}
