package com.evtara.media.articles.graphql.type

/**
 * Reads go straight through to the wrapped field map, so every lookup reflects whatever entries
 * the builder had set.
 */
class ImageRenditionMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
