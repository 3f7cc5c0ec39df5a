package com.evtara.media.articles.graphql.type

/**
 * Read-only view over the given map, usable wherever a ContentMap is expected.
 */
class HtmltextMap(
  __fields: Map<String, Any?>
) : ContentMap, Map<String, Any?> by __fields
