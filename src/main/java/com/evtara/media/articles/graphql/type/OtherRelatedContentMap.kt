package com.evtara.media.articles.graphql.type

/**
 * A read-only map view of the given fields that also counts as a RelatedContentMap.
 */
class OtherRelatedContentMap(__fields: Map<String, Any?>) : RelatedContentMap, Map<String, Any?> by __fields
