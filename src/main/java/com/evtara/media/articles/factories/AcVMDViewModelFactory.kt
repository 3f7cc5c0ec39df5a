package com.evtara.media.articles.factories

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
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
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds every view model of the article screen; each takes the caller's coroutine scope, which
 * sets its lifetime.
 */
interface AcVMDViewModelFactory {

    /**
     * Receives a factory of its own type so the main view model can build its child view models
     * through it.
     */
    fun createAcMainViewModel(
        coroutineScope: CoroutineScope,
        navigationData: AcMainNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?,
        navigationListener: AcMainNavigationListener,
        isDark: Flow<Boolean>,
        acVMDViewModelFactory: AcVMDViewModelFactory,
        acArticleUseCase: AcArticleUseCase
    ): AcMainViewModel

    /**
     * urlAction gets the target URL, the related articles, an article id and the analytics
     * context, so navigation keeps the reading list and the tracking context.
     */
    fun createUpNextItemViewModel(
        coroutineScope: CoroutineScope,
        upNextArticle: ArticleViewData.UpNextArticle,
        relatedArticles: List<AcRelatedArticle>,
        analyticsContext: AcAnalyticsContext.ArticleContext,
        urlAction: (
            actionUrl: String,
            relatedArticles: List<AcRelatedArticle>,
            articleId: String?,
            analyticsContext: AcAnalyticsContext.ArticleContext
        ) -> Unit
    ): AcUpNextItemViewModel

    /**
     * articleFlow carries the loading, data and error states of the article.
     */
    fun createNavigationBarViewModel(
        coroutineScope: CoroutineScope,
        articleFlow: Flow<DataState<ArticleViewData, Throwable>>,
        isDark: Flow<Boolean>,
        navigateBack: () -> Unit
    ): AcNavigationBarViewModel

    /**
     * One instance per article id; isCurrentArticle tells it whether that article is the one on
     * screen. The retry and bookmark callbacks default to doing nothing.
     */
    fun createArticleStateViewModel(
        articleId: String,
        coroutineScope: CoroutineScope,
        articleDataState: DataState<ArticleViewData, Throwable>,
        relatedArticles: List<AcRelatedArticle>,
        isDark: Flow<Boolean>,
        isCurrentArticle: Flow<Boolean>,
        navigationListener: AcMainNavigationListener,
        retryActionBlock: () -> Unit = { },
        onBookmarkAdded: () -> Unit = {},
        analyticsReceiver: AcAnalyticsReceiver,
        analyticsParentContext: BmAnalyticsContext? = null,
        papiCollectionId: String? = null
    ): AcArticleStateViewModel

    /**
     * index gives the content block's position within the article body.
     */
    fun createBodyContentItemViewModel(
        coroutineScope: CoroutineScope,
        bodyContent: ArticleViewData.BodyContent,
        isDark: Flow<Boolean>,
        index: Int,
        navigationListener: AcMainNavigationListener,
        analyticsContext: AcAnalyticsContext.ArticleContext
    ): AcBodyContentViewModel

    fun createHeroCarouselItemViewModel(
        coroutineScope: CoroutineScope,
        heroItem: ArticleViewData.HeroItem,
        listener: AcMainNavigationListener
    ): AcHeroCarouselItemViewModel

    /**
     * onSelectedVideoChanged hands the tapped video back to the caller.
     */
    fun createVideoViewModel(
        coroutineScope: CoroutineScope,
        video: ArticleViewData.Video,
        videoItemState: Flow<AcVideoItemState>,
        navigationListener: AcMainNavigationListener,
        onSelectedVideoChanged: (ArticleViewData.Video) -> Unit
    ): AcVideoItemViewModel

    /**
     * playListClipIds holds the clip ids of the playlist that goes with the selected video.
     */
    fun createSelectedVideoItemViewModel(
        coroutineScope: CoroutineScope,
        selectedVideo: ArticleViewData.Video,
        playListClipIds: List<String>,
        navigationListener: AcMainNavigationListener,
        analyticsContext: AcAnalyticsContext.ArticleContext
    ): AcSelectedVideoItemViewModel

    fun createAuthorViewModel(
        coroutineScope: CoroutineScope,
        author: ArticleViewData.Author,
        navigationListener: AcMainNavigationListener
    ): AcAuthorViewModel
}
