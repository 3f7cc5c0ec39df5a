package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext

/**
 * Navigation requests raised by the main view model. Login, subscription and Wi-Fi calls carry no
 * analytics context; the controller adds the current one before forwarding.
 */
interface AcMainNavigationListener {
    fun navigateBack()

    fun navigateToArticleDetail(
        currentArticleId: String,
        relatedArticles: List<AcRelatedArticle>,
        currentArticlePapiCollectionId: String? = null,
        analyticsContext: AcAnalyticsContext.ArticleContext,
    )

    fun navigateToLogin()

    fun navigateToSubscription()

    fun navigateToUrl(url: String)

    fun navigateToWifiOnlySetting()

    fun shareArticle(
        articleTitle: String,
        url: String,
    )
}
