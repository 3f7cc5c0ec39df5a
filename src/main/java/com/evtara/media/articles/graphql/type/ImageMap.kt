package com.evtara.media.articles.graphql.type

/**
 * Read-only view of an image's fields by name; every lookup goes to the given map.
 */
class ImageMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
