package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.PosterCarouselWidget
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Builds the poster carousel widget for a watch hub tab.
 */
interface PosterCarouselWidgetUseCase {
    /**
     * refreshCache defaults to false; passing true asks the implementation to bypass cached data.
     * The theme provider, index and tab name are supplied by the caller for each widget.
     */
    fun getMediaCarouselWidgetViewData(
        themeProvider: ThemeProvider,
        posterCarouselWidget: PosterCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean = false
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>>
}
