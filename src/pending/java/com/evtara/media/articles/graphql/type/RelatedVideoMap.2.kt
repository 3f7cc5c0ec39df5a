package com.evtara.media.articles.graphql.type

/**
 * A read-only field map that can stand wherever a RelatedContentMap is expected; it only delegates
 * lookups.
 */
public class RelatedVideoMap(
  __fields: Map<String, Any?>,
) : RelatedContentMap, Map<String, Any?> by __fields
