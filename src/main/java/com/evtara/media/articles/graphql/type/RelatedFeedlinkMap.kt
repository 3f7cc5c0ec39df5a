package com.evtara.media.articles.graphql.type

/**
 * Represents a link (e.g. text + URL) for pulling a resource
 */
public class RelatedFeedlinkMap(
  __fields: Map<String, Any?>,
) : RelatedContentMap, Map<String, Any?> by __fields
