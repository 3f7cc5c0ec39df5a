package com.evtara.media.sdk.model.domain

import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Arguments are passed by position, so their order must match the AnalyticsContext.ArticleContext
 * constructor's parameter order.
 */
fun AcAnalyticsContext.toAnalyticsContext(): AnalyticsContext = when (this) {
    is AcAnalyticsContext.ArticleContext -> AnalyticsContext.ArticleContext(
        parentContext,
        id,
        author,
        version,
        source,
        title,
        publishingDate,
        papiCollectionId
    )
}
