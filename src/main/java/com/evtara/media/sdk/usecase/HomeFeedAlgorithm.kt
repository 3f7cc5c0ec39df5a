package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.DownloadableGame
import com.evtara.media.sdk.usecase.impl.home.DownloadableRecommendations
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeed
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Builds the whole home feed from news, games, recommendations and related articles, with the
 * listeners it needs.
 */
interface HomeFeedAlgorithm {
    /**
     * The cancellableManager owns the subscriptions the feed creates, so cancelling it ends them.
     */
    fun buildHomeFeed(
        homeFeedNewsModels: List<HomeFeedNewsModel>,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        downloadableRecommendations: DownloadableRecommendations,
        newsFeedContext: NewsFeedContext,
        relatedArticles: List<RelatedArticle>,
        deviceWidthBreak: DeviceWidthBreak,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeed
}
