package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface WatchHubUseCase {
    /**
     * showRecommendations has no default while videoViewData may be null; refreshCache defaults to
     * false, so cached content may be served.
     */
    fun getWidgetsContent(
        themeProvider: ThemeProvider,
        watchHubPage: WatchHubPage,
        refreshCache: Boolean = false,
        videoViewData: Flow<VideoViewData>? = null,
        showRecommendations: Flow<Boolean>
    ): Flow<DataState<List<WatchHubWidgetViewData>, Throwable>>
}
