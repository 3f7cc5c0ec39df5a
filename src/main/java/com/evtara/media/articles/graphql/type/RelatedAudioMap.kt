package com.evtara.media.articles.graphql.type

/**
 * An audio resource
 */
public class RelatedAudioMap(
  __fields: Map<String, Any?>,
) : RelatedContentMap, Map<String, Any?> by __fields
