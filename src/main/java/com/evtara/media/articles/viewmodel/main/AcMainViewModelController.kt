package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcSharingProvider
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.AcDeepLinkUseCase
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named

@Factory
class AcMainViewModelController(
    @InjectedParam navigationData: AcMainNavigationData,
    @InjectedParam parentContext: BmAnalyticsContext?,
    acVMDViewModelFactory: AcVMDViewModelFactory,
    acArticleUseCase: AcArticleUseCase,
    private val acDeeplinkUseCase: AcDeepLinkUseCase,
    @Named("BLOCKED_SHARING_PROVIDERS") private val blockedSharingProviders: List<@JvmSuppressWildcards AcSharingProvider>,
    @Named("ANALYTICS_RECEIVER") private val analyticsReceiver: AcAnalyticsReceiver,
) : VMDViewModelController<AcMainViewModel, AcMainNavigationDelegate>(), AcMainNavigationListener {
    /**
     * Shared with the view model through the factory, so setDark updates it directly. It must be
     * declared above viewModel, because properties initialize in order.
     */
    private val darkState = MutableStateFlow(value = false)
    /**
     * Passes this as the listener while the controller is still being constructed, so only
     * properties declared above are ready at this point.
     */
    override val viewModel: AcMainViewModel =
        acVMDViewModelFactory.createAcMainViewModel(
            coroutineScope = viewModelScope,
            navigationData = navigationData,
            parentAnalyticsContext = parentContext,
            navigationListener = this,
            isDark = darkState,
            acVMDViewModelFactory = acVMDViewModelFactory,
            acArticleUseCase = acArticleUseCase,
        )

    /**
     * Navigation and the INTERNAL link event both happen only when an analytics context exists.
     * With a null context the deep link is silently dropped.
     */
    private fun navigateToDeepLink(deepLink: String) {
        viewModel.currentAnalyticsContext?.let {
            navigationDelegate?.navigateToDeepLink(
                deepLink = deepLink,
                analyticsContext = it,
            )
            analyticsReceiver.onArticleLink(
                analyticsContext = it,
                url = deepLink,
                type = AcAnalyticsReceiver.AcLinkType.INTERNAL,
            )
        }
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }

    override fun navigateToArticleDetail(
        currentArticleId: String,
        relatedArticles: List<AcRelatedArticle>,
        currentArticlePapiCollectionId: String?,
        analyticsContext: AcAnalyticsContext.ArticleContext,
    ) {
        // Uses the article context passed in by the caller, not viewModel.currentAnalyticsContext.
        navigationDelegate?.navigateToArticleDetail(
            currentArticleId = currentArticleId,
            relatedArticles = relatedArticles,
            currentArticlePapiCollectionId = currentArticlePapiCollectionId,
            analyticsContext = analyticsContext,
        )
    }

    /**
     * Without a current analytics context, the request is ignored.
     */
    override fun navigateToLogin() {
        viewModel.currentAnalyticsContext?.let {
            navigationDelegate?.navigateToLogin(analyticsContext = it)
        }
    }

    override fun navigateToSubscription() {
        viewModel.currentAnalyticsContext?.let {
            navigationDelegate?.navigateToSubscription(analyticsContext = it)
        }
    }

    override fun navigateToUrl(url: String) {
        // A URL that the use case maps to a deep link stays in the app. Any other URL is opened as
        // external.
        acDeeplinkUseCase.getDeepLink(url)?.let { deepLink ->
            navigateToDeepLink(deepLink)
        } ?: run {
            // External navigation happens even with no analytics context; only the EXTERNAL link
            // event is skipped.
            navigationDelegate?.navigateToUrl(url = url)
            viewModel.currentAnalyticsContext?.let {
                analyticsReceiver.onArticleLink(
                    analyticsContext = it,
                    url = url,
                    type = AcAnalyticsReceiver.AcLinkType.EXTERNAL,
                )
            }
        }
    }

    override fun navigateToWifiOnlySetting() {
        viewModel.currentAnalyticsContext?.let {
            navigationDelegate?.navigateToWifiOnlySetting(
                analyticsContext = it,
            )
        }
    }

    fun setDark(dark: Boolean) {
        darkState.value = dark
    }

    override fun shareArticle(
        articleTitle: String,
        url: String,
    ) {
        // Adds the injected blocked providers, which the listener call does not carry. If no
        // delegate is attached, the share request is dropped.
        navigationDelegate?.shareArticle(
            articleTitle = articleTitle,
            url = url,
            blockedSharingProviders = blockedSharingProviders,
        )
    }
}
