package com.evtara.media.articles.graphql.type

// Read-only view over the fields collected by BiosBuilder
class BiosMap(
	__fields: Map<String, Any?>
): Map<String, Any?> by __fields
