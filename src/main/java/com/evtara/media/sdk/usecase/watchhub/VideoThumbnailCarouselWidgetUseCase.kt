package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.ShowcaseCarouselWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Use case responsible for creating the `VideoThumbnailCarouselWidgetViewData`.
 * Includes encapsulated flows and data state handling.
 * @see WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData
 */
interface VideoThumbnailCarouselWidgetUseCase {
    /**
     * Retrieves the view data for a video thumbnail carousel widget.
     * @param videoThumbnailCarouselWidget a model holding the configuration for the widget.
     * @param index the index of the widget
     * @param tabName the tab analytics name on which the widget is displayed
     * @param refreshCache flag to trigger a repeat of the content API request rather than use a cached response.
     * @return the view data object.
     */
    fun getVideoThumbnailCarouselWidgetViewData(
        themeProvider: ThemeProvider,
        videoThumbnailCarouselWidget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean = false
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>>

    /**
     * Retrieves the view data for a showcase carousel widget.
     * @param showcaseCarouselWidget a model holding the configuration for the widget.
     * @param index the index of the widget
     * @param tabName the tab analytics name on which the widget is displayed
     * @param refreshCache flag to trigger a repeat of the content API request rather than use a cached response.
     * @return the view data object.
     */
    fun getShowcaseCarouselWidgetViewData(
        themeProvider: ThemeProvider,
        showcaseCarouselWidget: ShowcaseCarouselWatchHubWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean = false
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>>
}
