package com.evtara.media.articles.analytics

import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Overrides every event with an empty body, so it reports nothing while still satisfying the
 * receiver contract.
 */
class AcNoopAnalyticsReceiver : AcAnalyticsReceiver {
    override fun onArticleShown(analyticsContext: AcAnalyticsContext) {
        //NO-OP
    }

    override fun onArticleShared(
        analyticsContext: AcAnalyticsContext,
        sharePlatform: String
    ) {
        //NO-OP
    }

    override fun onArticleLink(
        analyticsContext: AcAnalyticsContext,
        url: String,
        type: AcAnalyticsReceiver.AcLinkType
    ) {
        //NO-OP
    }

    override fun onArticleNonFatal(error: Throwable, values: Map<String, String>) {
        //NO-OP
    }

    override fun onArticleShelfContentViewed(analyticsContext: AcAnalyticsContext,
                                             contentId: String,
                                             contentName: String,
                                             shelfName: String,
                                             shelfId: String,
                                             positionVertical: Int,
                                             positionHorizontal: Int,
                                             papiCollectionId: String?) {
        //NO-OP
    }

    override fun onFavoriteArticleAdded(articleId: String, title: String) {
        //NO-OP
    }

    override fun onFavoriteArticleRemoved(articleId: String, title: String) {
        //NO-OP
    }

}
