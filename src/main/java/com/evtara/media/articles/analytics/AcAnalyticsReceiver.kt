package com.evtara.media.articles.analytics

import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Every method has an empty default body, so an implementer overrides only the events it cares
 * about and the rest are silently dropped.
 */
interface AcAnalyticsReceiver {

    fun onArticleShown(
        analyticsContext: AcAnalyticsContext,
    ) {}

    fun onArticleShared(
        analyticsContext: AcAnalyticsContext,
        sharePlatform: String
    ) {}

    fun onArticleLink(analyticsContext: AcAnalyticsContext, url: String, type: AcLinkType) {}

    fun onArticleNonFatal(error: Throwable, values: Map<String, String>) {}

    fun onArticleShelfContentViewed(analyticsContext: AcAnalyticsContext,
                                           contentId: String,
                                           contentName: String,
                                           shelfName: String,
                                           shelfId: String,
                                           positionVertical: Int,
                                           positionHorizontal: Int,
                                           papiCollectionId: String?,
                                           ) {}

    fun onFavoriteArticleAdded(articleId: String, title: String) {}

    fun onFavoriteArticleRemoved(articleId: String, title: String) {}

    /**
     * analyticsValue is the string sent with link events; renaming an enum constant does not
     * change what is reported.
     */
    enum class AcLinkType(val analyticsValue: String) {
        INTERNAL("internal"),
        EXTERNAL("external")
    }

}
