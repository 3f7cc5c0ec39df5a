package com.evtara.media.articles.graphql.type

/**
 * Marker shared by maps of types implementing Content, such as EmbedMap.
 */
interface ContentMap
