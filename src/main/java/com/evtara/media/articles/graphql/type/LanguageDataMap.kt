package com.evtara.media.articles.graphql.type

/**
 * Read-only view of language data by name; every lookup goes to the given map.
 */
class LanguageDataMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
