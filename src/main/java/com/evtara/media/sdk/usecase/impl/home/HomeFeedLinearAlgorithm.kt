package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.insertAt
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.HomeFeedAlgorithm
import com.evtara.media.sdk.usecase.HomeFeedWidgetViewModelFactory
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeed
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetLayoutDescription
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Algorithm building the home feed in a linear way (one widget below the other).
 */
@Single
internal class HomeFeedLinearAlgorithm(
    private val widgetViewModelFactory: HomeFeedWidgetViewModelFactory,
    private val adInsertionUseCase: AdInsertionUseCase,
) : HomeFeedAlgorithm {
    /**
     * Only the first widget gets a top edge and only the last gets a bottom edge; both side edges
     * are always set.
     */
    private fun buildEdges(widgets: List<HomeFeedWidgetViewModel>, index: Int) =
        HomeFeedWidgetLayoutDescription.Edges(
            index == 0,
            index == widgets.size - 1,
            true,
            true
        )

    private fun insertAds(widgets: List<HomeFeedWidgetViewModel>, newsFeedContext: NewsFeedContext, deviceWidthBreak: DeviceWidthBreak, logoType: LogoType, themeProvider: ThemeProvider): List<HomeFeedWidgetViewModel> {
        // Each inserted ad widget gets its own consecutive index
        var adWidgetIndex = 0
        // The ad widget index starts at zero on every call, so numbering restarts with each feed
        // build.
        return adInsertionUseCase.insertAds(widgets, newsFeedContext.adInsertionConfiguration, { adInsertion ->
            widgetViewModelFactory.createAdWidget(adInsertion, adWidgetIndex++, deviceWidthBreak, newsFeedContext, logoType, themeProvider)
        })
    }

    private fun insertPersonalizationWidget(
        widgets: List<HomeFeedWidgetViewModel>,
        downloadableRecommendations: DownloadableRecommendations,
        deviceWidthBreak: DeviceWidthBreak,
        homeFeedListener: HomeFeedViewModelListener,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): List<HomeFeedWidgetViewModel> {
        // An empty feed never receives a personalization widget, even when recommendations are
        // available.
        return if (widgets.isEmpty()) {
            widgets
        } else {
            var updatedWidgets = widgets

            when (downloadableRecommendations) {
                is DownloadableRecommendations.NotSet -> {
                    // Do nothing
                }
                is DownloadableRecommendations.Value -> {
                    val personalizationWidget = widgetViewModelFactory.createPersonalizationWidget(
                        deviceWidthBreak,
                        downloadableRecommendations,
                        homeFeedListener,
                        logoType,
                        themeProvider
                    )

                    if (personalizationWidget != null) {
                        // If insertion at the requested index yields null, the widgets are kept
                        // without the personalization widget.
                        widgets.insertAt(downloadableRecommendations.index, personalizationWidget)?.let { updatedWidgets = it }
                    }
                }
            }

            return updatedWidgets
        }
    }

    override fun buildHomeFeed(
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
    ): HomeFeed {
        // Order matters here: the personalization widget is inserted before ads, so its index
        // refers to content widgets only, and ad placement then accounts for it.
        val widgets =
            homeFeedNewsModels.mapNotNull { homeFeedNewsModel ->
                widgetViewModelFactory.createWidget(
                    homeFeedNewsModel,
                    listener,
                    downloadableGames,
                    newsFeedContext,
                    relatedArticles,
                    deviceWidthBreak,
                    playbackAuthenticationListener,
                    cancellableManager,
                    onUserLocationPermissionRequested,
                    logoType,
                    themeProvider
                )
            }.run {
                // Empty widgets are removed only after ads and personalization are inserted, so
                // insertion positions are computed against a list that may still contain widgets
                // later dropped.
                insertAds(
                    insertPersonalizationWidget(this, downloadableRecommendations, deviceWidthBreak, listener, logoType, themeProvider),
                    newsFeedContext,
                    deviceWidthBreak,
                    logoType,
                    themeProvider
                )
            }.filter { widget -> widget.items.isNotEmpty() }

        // Each widget gets one layout description at its own row with value 100; for example,
        // three widgets give rows 0, 1 and 2, with top edge on row 0 and bottom edge on row 2; a row
        // is placed by its index alone, below no other widget.
        return HomeFeed(
            widgets,
            widgets.indices.map { index ->
                listOf(HomeFeedWidgetLayoutDescription(index, 0, 100, false, buildEdges(widgets, index), belowOf = null))
            }
        )
    }
}
