package com.evtara.media.articles.graphql.type

/**
 * Also implements ContentMap, so it can stand wherever a ContentMap is expected.
 */
class OtherContentMap(__fields: Map<String, Any?>) : ContentMap, Map<String, Any?> by __fields
