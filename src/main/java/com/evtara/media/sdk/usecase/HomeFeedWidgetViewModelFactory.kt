package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.model.dapi.NewsModelSponsor
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.DownloadableGame
import com.evtara.media.sdk.usecase.impl.home.DownloadableRecommendations
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

/**
 * Builds the top-level home feed widgets, including the header, personalization, ad and content
 * widgets.
 */
interface HomeFeedWidgetViewModelFactory {
    /**
     * Takes a hidden flag so a header can still be built while the widget shows it hidden.
     */
    fun createHeader(
        newsCategoryModel: NewsCategoryModel?,
        sponsor: NewsModelSponsor?,
        listener: HomeFeedViewModelListener?,
        hasHorizontalEdgesPadding: Boolean,
        hidden: Boolean
    ): HomeFeedWidgetHeaderViewModel

    /**
     * Takes only the Value case of DownloadableRecommendations and returns null when no widget is
     * produced.
     */
    fun createPersonalizationWidget(
        deviceWidthBreak: DeviceWidthBreak,
        downloadableRecommendations: DownloadableRecommendations.Value,
        listener: HomeFeedViewModelListener,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedWidgetViewModel?

    fun createAdWidget(
        adInsertion: AdInsertion,
        insertedAdCount: Int,
        deviceWidthBreak: DeviceWidthBreak,
        newsFeedContext: NewsFeedContext,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedWidgetViewModel

    /**
     * Returns null when no widget is produced for the model, so callers must allow for that.
     */
    fun createWidget(
        homeFeedNewsModel: HomeFeedNewsModel,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        newsFeedContext: NewsFeedContext,
        relatedArticles: List<RelatedArticle>,
        deviceWidthBreak: DeviceWidthBreak,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedWidgetViewModel?
}
