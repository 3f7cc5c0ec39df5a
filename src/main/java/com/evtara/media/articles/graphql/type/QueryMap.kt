package com.evtara.media.articles.graphql.type

/**
 * A read-only map view of the root Query's fields, keyed by field name.
 */
class QueryMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
