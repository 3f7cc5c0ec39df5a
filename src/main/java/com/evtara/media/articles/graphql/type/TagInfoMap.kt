package com.evtara.media.articles.graphql.type

/**
 * Read-only view over built fields; keys are property names plus the typename.
 */
public class TagInfoMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
