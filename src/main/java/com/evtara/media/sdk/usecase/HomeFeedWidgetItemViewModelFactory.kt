package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.AdNewsModel
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.DownloadableGame
import com.evtara.media.sdk.usecase.impl.home.HomeFeedItemNewsModel
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedAd
import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedAr
import com.evtara.media.sdk.viewmodel.home.HomeFeedArViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleList
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleListViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.evtara.media.sdk.viewmodel.home.HomeFeedItemViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

/**
 * Builds the view model for each kind of item inside a home feed widget.
 */
interface HomeFeedWidgetItemViewModelFactory {
    /**
     * The news feed context is nullable here, unlike most other factory methods.
     */
    fun createAd(
        id: String,
        newsModel: AdNewsModel,
        newsFeedContext: NewsFeedContext?,
        item: HomeFeedAd
    ): HomeFeedAdViewModel

    /**
     * Builds an AR widget for one league; the width break and logo type control how it is
     * presented.
     */
    fun createArWidget(
        id: String,
        league: TeamEntity.League,
        listener: HomeFeedViewModelListener,
        item: HomeFeedAr,
        deviceWidthBreak: DeviceWidthBreak,
        logoType: LogoType
    ): HomeFeedArViewModel

    /**
     * Category, collection id and both video analytics parameters are optional and default to
     * null, so plain article callers can leave them out.
     */
    fun createArticle(
        id: String,
        newsModel: ItemModel.NewsModel,
        listener: HomeFeedViewModelListener,
        relatedArticles: List<RelatedArticle>,
        item: HomeFeedArticle,
        logoType: LogoType,
        newsCategoryModel: NewsCategoryModel? = null,
        papiCollectionId: String? = null,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null
    ): HomeFeedArticleViewModel

    /**
     * Receives both the current item and the full item list, and returns null when no list view
     * model is produced.
     */
    fun createArticleList(
        homeFeedItemNewsModel: HomeFeedItemNewsModel,
        homeFeedItemsNewsModel: List<HomeFeedItemNewsModel>,
        listener: HomeFeedViewModelListener,
        relatedArticles: List<RelatedArticle>,
        item: HomeFeedArticleList,
        logoType: LogoType
    ): HomeFeedArticleListViewModel?

    fun createEvent(
        id: String,
        newsModel: GameStatusEventNewsModel,
        listener: HomeFeedViewModelListener,
        isStandalone: Boolean,
        downloadableGames: List<DownloadableGame>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        item: HomeFeedItem,
        themeProvider: ThemeProvider
    ): HomeFeedItemViewModel?
}
