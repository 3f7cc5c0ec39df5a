package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class ChannelBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * All four property maps are the same __fields map, so every property reads and writes one
   * shared map keyed by property name.
   */
  private val channelEntitlementValues: MutableMap<String, Any?> = __fields

  private val channelGroupValues: MutableMap<String, Any?> = __fields

  private val channelNameValues: MutableMap<String, Any?> = __fields

  private val channelStreamValues: MutableMap<String, Any?> = __fields

  /**
   * The map is passed through as is, so later writes to the builder also show in the built map.
   */
  public fun build(): ChannelMap = ChannelMap(__fields)

  public var channelEntitlement: List<String>? by channelEntitlementValues

  public var channelGroup: String? by channelGroupValues

  public var channelName: String by channelNameValues

  public var channelStream: String? by channelStreamValues
}
