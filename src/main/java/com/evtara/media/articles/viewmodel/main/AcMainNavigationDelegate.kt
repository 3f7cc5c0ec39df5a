package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.bootstrap.AcSharingProvider
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Navigation the host app carries out. Unlike AcMainNavigationListener, most calls carry an
 * analytics context, and sharing also receives the list of sharing providers to block.
 */
interface AcMainNavigationDelegate : VMDNavigationDelegate {
    fun navigateBack()

    fun navigateToArticleDetail(
        currentArticleId: String,
        relatedArticles: List<AcRelatedArticle>,
        currentArticlePapiCollectionId: String? = null,
        analyticsContext: AcAnalyticsContext,
    )

    fun navigateToDeepLink(
        deepLink: String,
        analyticsContext: AcAnalyticsContext,
    )

    fun navigateToLogin(analyticsContext: AcAnalyticsContext)

    fun navigateToSubscription(analyticsContext: AcAnalyticsContext)

    fun navigateToUrl(url: String)

    fun navigateToWifiOnlySetting(analyticsContext: AcAnalyticsContext)

    fun shareArticle(
        articleTitle: String,
        url: String,
        blockedSharingProviders: List<AcSharingProvider>,
    )
}
