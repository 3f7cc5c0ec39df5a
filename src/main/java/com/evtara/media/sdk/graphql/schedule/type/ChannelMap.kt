package com.evtara.media.sdk.graphql.schedule.type

/**
 * Read-only view that delegates every lookup to the given field map.
 */
public class ChannelMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
