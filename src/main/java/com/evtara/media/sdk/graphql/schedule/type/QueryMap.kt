package com.evtara.media.sdk.graphql.schedule.type

/**
 * A read-only view whose entries are delegated to the map it is given.
 */
public class QueryMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
