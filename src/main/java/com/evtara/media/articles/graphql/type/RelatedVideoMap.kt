package com.evtara.media.articles.graphql.type

/**
 * A video resource
 */
public class RelatedVideoMap(
  __fields: Map<String, Any?>,
) : RelatedContentMap, Map<String, Any?> by __fields
