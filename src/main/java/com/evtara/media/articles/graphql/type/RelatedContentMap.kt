package com.evtara.media.articles.graphql.type

/**
 * Representation of a resource that is related to the originating resource.
 * **Possible types:**
 *   - [com.evtara.media.articles.graphql.type.RelatedVideo]
 *   - [com.evtara.media.articles.graphql.type.RelatedAudio]
 *   - [com.evtara.media.articles.graphql.type.RelatedFeedlink]
 */
public interface RelatedContentMap
