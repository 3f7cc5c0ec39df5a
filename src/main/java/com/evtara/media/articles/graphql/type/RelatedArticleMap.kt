package com.evtara.media.articles.graphql.type

/**
 * A map view of RelatedArticle fields that also counts as a RelatedContentMap.
 */
class RelatedArticleMap(__fields: Map<String, Any?>) : RelatedContentMap, Map<String, Any?> by __fields
