package com.evtara.media.articles.graphql.type

/**
 * Map implementation of Widget that delegates fields to the given map.
 */
class WidgetMap(
  private val __fields: Map<String, Any?>,
) : ContentMap, Map<String, Any?> by __fields
