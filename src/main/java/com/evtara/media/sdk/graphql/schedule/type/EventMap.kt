package com.evtara.media.sdk.graphql.schedule.type

/**
 * Read-only view of an Event's test data fields, delegated to the given field map.
 */
public class EventMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
