package com.evtara.media.articles.graphql.type

// Read-only view over the fields collected by EmbedBuilder
class EmbedMap(
	__fields: Map<String, Any?>
): ContentMap, Map<String, Any?> by __fields
