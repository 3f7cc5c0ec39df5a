package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.PosterCarouselWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.toColorResource
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver.InteractionType
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver.ShelfType
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData.InvalidWatchHubWidgetViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData.PosterCarouselWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData.VideoWidgetAnalyticsData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Single

@Single
class PosterCarouselWidgetUseCaseImpl(
    private val posterListUseCase: PosterListUseCase,
) : PosterCarouselWidgetUseCase {
    /**
     * combine waits until both the theme and the poster list have emitted once. After that, a
     * theme change alone re-emits the widget, so the themed image URL follows dark mode.
     */
    override fun getMediaCarouselWidgetViewData(
        themeProvider: ThemeProvider,
        posterCarouselWidget: PosterCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean,
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        combine(
            themeProvider.isDark(),
            posterListUseCase.getPosterListViewData(
                posterCarouselWidget.url,
                posterCarouselWidget.collectionId,
                posterCarouselWidget.showRecommendations,
                refreshCache,
            ),
        ) { isDark, dataState ->
            if (dataState.isError()) {
                // A poster list error becomes an invalid widget value instead of an error state,
                // so the Throwable is not passed on.
                InvalidWatchHubWidgetViewData.dataStateValue
            } else {
                // Non-error states go through mapData, so only their data is turned into a widget.
                dataState.mapData {
                    createWidgetViewData(index, posterCarouselWidget, tabName, it, isDark)
                }
            }
        }

    private fun createWidgetViewData(
        index: Int,
        posterCarouselWidget: PosterCarouselWidget,
        tabName: String,
        posterItemList: List<PosterItemViewData>,
        isDark: Boolean,
    ): WatchHubWidgetViewData {
        // An empty poster list gives an invalid widget rather than an empty carousel.
        return if (posterItemList.isNotEmpty()) {
            // A missing background falls back to NONE, and a missing analyticsName becomes an
            // empty label.
            PosterCarouselWidgetViewData(
                id = PosterCarouselWidgetViewData.createId(index),
                title = posterCarouselWidget.title,
                imageUrl = posterCarouselWidget.imageUrl?.themedImageUrl(isDark),
                items = posterItemList,
                background = posterCarouselWidget.background?.toColorResource() ?: ZenvaZoColorResource.NONE,
                widget = posterCarouselWidget,
                videoWidgetAnalyticsData =
                    VideoWidgetAnalyticsData(
                        videoCollectionTitle = posterCarouselWidget.analyticsName.orEmpty(),
                        tabName = tabName,
                        widgetPosition = index,
                        shelfType = ShelfType.ROTATOR,
                        interactionType = InteractionType.PAGE_SCREEN,
                        url = posterCarouselWidget.url,
                        collectionId = posterCarouselWidget.collectionId,
                    ),
            )
        } else {
            InvalidWatchHubWidgetViewData
        }
    }
}
