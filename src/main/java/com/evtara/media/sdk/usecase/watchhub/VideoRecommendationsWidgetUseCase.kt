package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoRecommendationsWidget
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Use case responsible for creating the `VideoRecommendationsWidgetViewData`.
 * Includes encapsulated flows and data state handling.
 * @see WatchHubWidgetViewData.VideoRecommendationsWidgetViewData
 */
interface VideoRecommendationsWidgetUseCase {

    /**
     * Retrieves the view data for a specified video recommendations widget.  If the refresh
     * cache flag is enabled, the cache will be refreshed each time the content ID in the
     * video view data changes.
     * @param videoRecommendationsWidget a model holding the configuration for the widget.
     * @param index the index of the widget
     * @param videoViewData view data for the currently playing video.
     * @param showRecommendations if the recommendations can be displayed (subscription, etc)
     * @param tabName the tab analytics name on which the widget is displayed
     * @param refreshCache flag to trigger a repeat of the content API request rather than use a cached response.
     * @return a flow of a data state holding the view data object.
     */
    fun getVideoRecommendationsWidgetViewData(
        themeProvider: ThemeProvider,
        videoRecommendationsWidget: VideoRecommendationsWidget,
        index: Int,
        videoViewData: Flow<VideoViewData>,
        showRecommendations: Flow<Boolean>,
        tabName: String,
        refreshCache: Boolean = false,
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>>
}
