package com.evtara.media.articles.graphql.type

/**
 * Map implementation of Video that delegates fields to the given map.
 */
class VideoMap(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
