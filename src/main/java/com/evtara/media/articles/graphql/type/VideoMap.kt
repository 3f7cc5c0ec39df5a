package com.evtara.media.articles.graphql.type

/**
 * Plain delegating map; it adds no checks on keys or value types.
 */
public class VideoMap(
  private val fields: Map<String, Any?>,
) : Map<String, Any?> by fields
