package com.evtara.media.articles.model.analytics

/**
 * Analytics context types for Articles Connector analytics.
 */
sealed interface AcAnalyticsContext : BmAnalyticsContext {

    /**
     * Context for article interaction tracking.
     *
     * Captures core article identity including ID, author, version, source, and URL,
     * as well as metadata like title, publishing date, section, collection, videos, and keywords.
     *
     * @property id The unique identifier of the article
     * @property author The author of the article
     * @property version The version identifier of the article
     * @property source The source name
     * @property title The title of the article
     * @property publishingDate The publication date of the article
     * @property mainSectionId The main section ID to which the article belongs
     * @property papiCollectionId The Papi collection ID to which the article belongs
     * @property articleUrl The URL of the article
     * @property videosEmbedded The number of embedded videos
     * @property keywords The keywords of the article
     */
    data class ArticleContext(
        override val parentContext: BmAnalyticsContext?,
        val id: String,
        val author: String?,
        val version: String?,
        val source: String?,
        val title: String?,
        val publishingDate: String?,
        val mainSectionId: String?,
        val papiCollectionId: String?,
        val articleUrl: String?,
        val videosEmbedded: Int,
        val keywords: List<String>?,
    ) : AcAnalyticsContext
}
