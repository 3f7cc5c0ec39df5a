@file:JvmName("ChannelKt")

package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Builds a Channel value for test or fake data, using the scope's scalar adapters.
 */
public fun BuilderScope.buildChannel(block: ChannelBuilder.() -> Unit): ChannelMap {
  val builder = ChannelBuilder(customScalarAdapters)
  // __typename is set before the block runs, so the built map always carries "Channel" as its type
  // unless the block overwrites it.
  builder.__typename = "Channel"
  return builder.apply(block).build()
}
