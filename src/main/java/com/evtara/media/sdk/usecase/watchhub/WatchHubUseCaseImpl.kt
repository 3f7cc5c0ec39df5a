package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.catchErrors
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.IconRotatorWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.LiveScheduleWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.PosterCarouselWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.ShowcaseCarouselWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.UnknownWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoRecommendationsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.WatchHubWidget
import com.evtara.media.sdk.usecase.WatchHubUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class WatchHubUseCaseImpl(
    private val iconRotatorWidgetUseCase: IconRotatorWidgetUseCase,
    private val posterCarouselWidgetUseCase: PosterCarouselWidgetUseCase,
    private val videoThumbnailCarouselWidgetUseCase: VideoThumbnailCarouselWidgetUseCase,
    private val liveScheduleWidgetUseCase: LiveScheduleWidgetUseCase,
    private val videoRecommendationsWidgetUseCase: VideoRecommendationsWidgetUseCase,
) : WatchHubUseCase {
    override fun getWidgetsContent(
        themeProvider: ThemeProvider,
        watchHubPage: WatchHubPage,
        refreshCache: Boolean,
        videoViewData: Flow<VideoViewData>?,
        showRecommendations: Flow<Boolean>
    ): Flow<DataState<List<WatchHubWidgetViewData>, Throwable>> {
        // widgetIndex is the position in the page configuration, so skipped widgets still leave
        // gaps here; combineData renumbers the positions afterwards.
        val widgetsFlows = watchHubPage.widgets.mapIndexed { widgetIndex, widget: WatchHubWidget ->
            when (widget) {
                is IconRotatorWatchHubWidget -> iconRotatorWidgetUseCase.getIconRotatorViewData(widget, widgetIndex, watchHubPage.title)
                is PosterCarouselWidget -> posterCarouselWidgetUseCase.getMediaCarouselWidgetViewData(themeProvider, widget, widgetIndex, watchHubPage.title, refreshCache)
                is VideoThumbnailCarouselWidget -> videoThumbnailCarouselWidgetUseCase.getVideoThumbnailCarouselWidgetViewData(themeProvider, widget, widgetIndex, watchHubPage.title, refreshCache)
                is ShowcaseCarouselWatchHubWidget -> videoThumbnailCarouselWidgetUseCase.getShowcaseCarouselWidgetViewData(themeProvider, widget, widgetIndex, watchHubPage.title, refreshCache)
                is LiveScheduleWatchHubWidget -> liveScheduleWidgetUseCase.getLiveScheduleWidgetViewData(widget, widgetIndex)
                is VideoRecommendationsWidget -> videoViewData?.let {
                    videoRecommendationsWidgetUseCase.getVideoRecommendationsWidgetViewData(
                        themeProvider,
                        widget,
                        widgetIndex,
                        videoViewData,
                        showRecommendations,
                        watchHubPage.title,
                        refreshCache
                    )
                }
                is UnknownWatchHubWidget -> null
            }
        }.filterNotNull()

        // Combine waits for every widget flow to emit once before the page state appears. With no
        // widgets at all, combine of an empty list completes without emitting. Errors thrown by
        // any widget flow are handled by catchErrors.
        return widgetsFlows.combineData().catchErrors()
    }
}
