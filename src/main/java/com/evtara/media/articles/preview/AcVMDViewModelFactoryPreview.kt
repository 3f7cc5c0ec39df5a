package com.evtara.media.articles.preview

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.factories.AcVMDViewModelFactoryImpl
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.author.AcAuthorViewModel
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.evtara.media.articles.viewmodel.hero.AcHeroCarouselItemViewModel
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.articles.viewmodel.main.AcNavigationBarViewModel
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import com.evtara.media.articles.viewmodel.video.AcVideoItemState
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel
import com.evtara.media.player.util.BaseJasperBrandConfigurationBuilder
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Preview implementation of [AcVMDViewModelFactory]. Pre-configured
 * with dependencies from [AcUseCaseFactoryPreview].
 */
internal class AcVMDViewModelFactoryPreview(
    platform: AcPlatform,
    i18N: I18N,
) : AcVMDViewModelFactory {
    /**
     * The scope function exposes the preview use cases from AcUseCaseFactoryPreview by their bare
     * names. Every preview view model therefore shares one fixed set of dependencies, built once
     * per factory instance.
     */
    private val viewModelFactoryImpl =
        with(AcUseCaseFactoryPreview) {
            // These values are fixed for previews. Body caching is on, refreshing bookmarks does
            // nothing, and the brand is a hard-coded name, so every preview renders the same way
            // whatever the host app is configured with.
            AcVMDViewModelFactoryImpl(
                platform = platform,
                i18n = i18N,
                longDateFormat = "MMM dd, YYYY 'at' h:mm a z",
                htmlEmbedUseCase = htmlEmbedUseCasePreview,
                urlEmbedUseCase = urlEmbedUseCasePreview,
                articleErrorUseCase = articleErrorUseCasePreview,
                fontSizeUseCase = fontSizeUseCasePreview,
                cssEmbedUseCase = cssEmbedUseCasePreview,
                tokenUseCase = tokenUseCasePreview,
                bodyWidgetViewModelFactory = bodyWidgetViewModelFactory,
                analyticsReceiver = analyticsReceiver,
                bookmarksEnabled = true,
                bookmarksUseCase = bookmarksUseCasePreview,
                onArticleVideoStarted = { },
                baseJasperBrandConfigurationBuilder =
                    BaseJasperBrandConfigurationBuilder("preview"),
                brand =
                    AcBrand(
                        displayName = "BNN",
                    ),
            )
        }

    /**
     * This scope belongs to the factory and lives as long as it does. The supervisor job means a
     * failing child coroutine does not cancel its siblings, so one broken preview view model
     * leaves the others running.
     */
    private val mainScope = CoroutineScopeProvider.provideMainWithSuperviserJob()

    override fun createAcMainViewModel(
        coroutineScope: CoroutineScope,
        navigationData: AcMainNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?,
        navigationListener: AcMainNavigationListener,
        isDark: Flow<Boolean>,
        acVMDViewModelFactory: AcVMDViewModelFactory,
        acArticleUseCase: AcArticleUseCase,
    ): AcMainViewModel {
        // This is a pure pass-through. Arguments reach the implementation unchanged, and only the
        // collaborators baked in at construction differ from a production factory.
        return viewModelFactoryImpl.createAcMainViewModel(
            coroutineScope = coroutineScope,
            navigationData = navigationData,
            parentAnalyticsContext = parentAnalyticsContext,
            navigationListener = navigationListener,
            isDark = isDark,
            acVMDViewModelFactory = acVMDViewModelFactory,
            acArticleUseCase = acArticleUseCase,
        )
    }

    /**
     * This no-argument overload is a convenience entry point for previews. It fills in every
     * dependency with inert defaults: an empty article id and list, no parent analytics context, a
     * listener that ignores navigation, and light mode.
     */
    fun createAcMainViewModel() =
        this.createAcMainViewModel(
            coroutineScope = mainScope,
            navigationData = AcMainNavigationData("", emptyList()),
            parentAnalyticsContext = null,
            navigationListener = NoopNavigationListener(),
            isDark = flowOf(false),
            acVMDViewModelFactory = this,
            acArticleUseCase = AcUseCaseFactoryPreview.articleUseCasePreview,
        )

    /**
     * This is a pass-through to the wrapped implementation. The retry, bookmark and analytics
     * callbacks come from the caller, so the preview injects nothing into this path.
     */
    override fun createArticleStateViewModel(
        articleId: String,
        coroutineScope: CoroutineScope,
        articleDataState: DataState<ArticleViewData, Throwable>,
        relatedArticles: List<AcRelatedArticle>,
        isDark: Flow<Boolean>,
        isCurrentArticle: Flow<Boolean>,
        navigationListener: AcMainNavigationListener,
        retryActionBlock: () -> Unit,
        onBookmarkAdded: () -> Unit,
        analyticsReceiver: AcAnalyticsReceiver,
        analyticsParentContext: BmAnalyticsContext?,
        papiCollectionId: String?,
    ): AcArticleStateViewModel {
        return viewModelFactoryImpl.createArticleStateViewModel(
            articleId = articleId,
            coroutineScope = coroutineScope,
            articleDataState = articleDataState,
            relatedArticles = relatedArticles,
            isDark = isDark,
            isCurrentArticle = isCurrentArticle,
            navigationListener = navigationListener,
            retryActionBlock = retryActionBlock,
            onBookmarkAdded = onBookmarkAdded,
            analyticsReceiver = analyticsReceiver,
            analyticsParentContext = analyticsParentContext,
            papiCollectionId = papiCollectionId,
        )
    }

    /**
     * Delegates unchanged. Back navigation is whatever the caller supplies.
     */
    override fun createNavigationBarViewModel(
        coroutineScope: CoroutineScope,
        articleFlow: Flow<DataState<ArticleViewData, Throwable>>,
        isDark: Flow<Boolean>,
        navigateBack: () -> Unit,
    ): AcNavigationBarViewModel {
        return viewModelFactoryImpl.createNavigationBarViewModel(
            coroutineScope = coroutineScope,
            articleFlow = articleFlow,
            isDark = isDark,
            navigateBack = navigateBack,
        )
    }

    /**
     * Delegates unchanged to the wrapped implementation.
     */
    override fun createAuthorViewModel(
        coroutineScope: CoroutineScope,
        author: ArticleViewData.Author,
        navigationListener: AcMainNavigationListener,
    ): AcAuthorViewModel {
        return viewModelFactoryImpl.createAuthorViewModel(
            coroutineScope = coroutineScope,
            author = author,
            navigationListener = navigationListener,
        )
    }

    /**
     * Delegates unchanged. The index and analytics context are forwarded as given.
     */
    override fun createBodyContentItemViewModel(
        coroutineScope: CoroutineScope,
        bodyContent: ArticleViewData.BodyContent,
        isDark: Flow<Boolean>,
        index: Int,
        navigationListener: AcMainNavigationListener,
        analyticsContext: AcAnalyticsContext.ArticleContext,
    ): AcBodyContentViewModel {
        return viewModelFactoryImpl.createBodyContentItemViewModel(
            coroutineScope = coroutineScope,
            bodyContent = bodyContent,
            isDark = isDark,
            index = index,
            navigationListener = navigationListener,
            analyticsContext = analyticsContext,
        )
    }

    /**
     * Delegates unchanged to the wrapped implementation.
     */
    override fun createHeroCarouselItemViewModel(
        coroutineScope: CoroutineScope,
        heroItem: ArticleViewData.HeroItem,
        listener: AcMainNavigationListener,
    ): AcHeroCarouselItemViewModel {
        return viewModelFactoryImpl.createHeroCarouselItemViewModel(
            coroutineScope = coroutineScope,
            heroItem = heroItem,
            listener = listener,
        )
    }

    /**
     * Delegates unchanged. The playlist ids are forwarded in the order received.
     */
    override fun createSelectedVideoItemViewModel(
        coroutineScope: CoroutineScope,
        selectedVideo: ArticleViewData.Video,
        playListClipIds: List<String>,
        navigationListener: AcMainNavigationListener,
        analyticsContext: AcAnalyticsContext.ArticleContext,
    ): AcSelectedVideoItemViewModel {
        return viewModelFactoryImpl.createSelectedVideoItemViewModel(
            coroutineScope = coroutineScope,
            selectedVideo = selectedVideo,
            playListClipIds = playListClipIds,
            navigationListener = navigationListener,
            analyticsContext = analyticsContext,
        )
    }

    /**
     * Delegates unchanged. The urlAction callback is handed straight through, so any navigation it
     * triggers is decided by the caller.
     */
    override fun createUpNextItemViewModel(
        coroutineScope: CoroutineScope,
        upNextArticle: ArticleViewData.UpNextArticle,
        relatedArticles: List<AcRelatedArticle>,
        analyticsContext: AcAnalyticsContext.ArticleContext,
        urlAction: (
            url: String,
            relatedArticle: List<AcRelatedArticle>,
            collectionId: String?,
            analyticsContext: AcAnalyticsContext.ArticleContext,
        ) -> Unit,
    ): AcUpNextItemViewModel {
        return viewModelFactoryImpl.createUpNextItemViewModel(
            coroutineScope = coroutineScope,
            upNextArticle = upNextArticle,
            relatedArticles = relatedArticles,
            analyticsContext = analyticsContext,
            urlAction = urlAction,
        )
    }

    /**
     * Delegates unchanged. Changes to the selected video are reported through the caller's
     * callback.
     */
    override fun createVideoViewModel(
        coroutineScope: CoroutineScope,
        video: ArticleViewData.Video,
        videoItemState: Flow<AcVideoItemState>,
        navigationListener: AcMainNavigationListener,
        onSelectedVideoChanged: (ArticleViewData.Video) -> Unit,
    ): AcVideoItemViewModel {
        return viewModelFactoryImpl.createVideoViewModel(
            coroutineScope = coroutineScope,
            video = video,
            videoItemState = videoItemState,
            navigationListener = navigationListener,
            onSelectedVideoChanged = onSelectedVideoChanged,
        )
    }

    /**
     * Every navigation and share request is silently dropped. Previews built by the no-argument
     * createAcMainViewModel can then be exercised without leaving the screen or needing a host
     * navigator.
     */
    private class NoopNavigationListener : AcMainNavigationListener {
        override fun navigateBack() {}

        /**
         * This accepts related articles, the collection id and the analytics context, and ignores
         * all of them.
         */
        override fun navigateToArticleDetail(
            currentArticleId: String,
            relatedArticles: List<AcRelatedArticle>,
            papiCollectionId: String?,
            analyticsContext: AcAnalyticsContext.ArticleContext,
        ) {
        }

        override fun navigateToUrl(url: String) {}

        override fun navigateToSubscription() {}

        override fun navigateToLogin() {}

        override fun navigateToWifiOnlySetting() {}

        /**
         * Sharing is ignored as well, so no platform share sheet is opened from a preview.
         */
        override fun shareArticle(
            articleTitle: String,
            url: String,
        ) {}
    }
}
