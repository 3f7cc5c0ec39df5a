package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoRecommendationsWidget
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.extensions.dataStateValue
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
class VideoRecommendationsWidgetUseCaseImpl(
    private val recommendationListUseCase: VideoRecommendationListUseCase
) : VideoRecommendationsWidgetUseCase {

    private fun buildViewData(
        videoThumbnailList: List<VideoThumbnailItemViewData>,
        viewData: VideoViewData,
        videoRecommendationsWidget: VideoRecommendationsWidget,
        index: Int,
        tabName: String,
        isDark: Boolean,
    ): WatchHubWidgetViewData =
        if (videoThumbnailList.isEmpty()) {
            // An empty list yields the invalid widget rather than an empty carousel.
            WatchHubWidgetViewData.InvalidWatchHubWidgetViewData
        } else {
            val firstVideoViewData = videoThumbnailList.firstOrNull()
            // The source of the first thumbnail wins; the current video's source is only used when
            // that thumbnail has no video view data.
            val apiSource = firstVideoViewData?.videoViewData?.source ?: viewData.source
            WatchHubWidgetViewData.VideoRecommendationsWidgetViewData(
                id = WatchHubWidgetViewData.VideoRecommendationsWidgetViewData.createId(index),
                items = videoThumbnailList,
                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData(
                    videoCollectionTitle = videoRecommendationsWidget.analyticsName?.uppercase() ?: "",
                    tabName = tabName,
                    widgetPosition = index,
                    shelfType = AnalyticsReceiver.ShelfType.ROTATOR,
                    interactionType = AnalyticsReceiver.InteractionType.PAGE_SCREEN,
                    url = viewData.collectionUrl ?: "",
                    collectionId = viewData.collectionId,
                    papiId = when (apiSource) {
                        // CAPI and DAPI carry no endpoint here; only PAPI reports the widget url.
                        ApiSource.CAPI, ApiSource.DAPI -> null
                        ApiSource.PAPI -> videoRecommendationsWidget.url
                    }
                ),
                title = videoRecommendationsWidget.title?.uppercase(),
                imageUrl = videoRecommendationsWidget.imageUrl?.themedImageUrl(isDark),
                collectionUrl = when (apiSource) {
                    // For CAPI and DAPI the request goes to the current video's collection; PAPI
                    // uses the widget's configured url.
                    ApiSource.CAPI, ApiSource.DAPI -> viewData.collectionUrl
                    ApiSource.PAPI -> videoRecommendationsWidget.url
                },
                collectionId = when (apiSource) {
                    // PAPI is keyed by the playing video's content id, the others by its
                    // collection id.
                    ApiSource.CAPI, ApiSource.DAPI -> viewData.collectionId
                    ApiSource.PAPI -> viewData.contentId
                },
                apiSource = apiSource,
                limit = videoRecommendationsWidget.limit,
                showRecommendations = false
            )
        }

    override fun getVideoRecommendationsWidgetViewData(
        themeProvider: ThemeProvider,
        videoRecommendationsWidget: VideoRecommendationsWidget,
        index: Int,
        videoViewData: Flow<VideoViewData>,
        showRecommendations: Flow<Boolean>,
        tabName: String,
        refreshCache: Boolean
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        showRecommendations.flatMapLatest { showRecommendationsValue ->
            if (!showRecommendationsValue) {
                // When recommendations may not be shown, a single invalid value is emitted and no
                // recommendation request is made; flatMapLatest cancels any request still running
                // for the previous true value.
                flowOf(WatchHubWidgetViewData.InvalidWatchHubWidgetViewData.dataStateValue)
            } else {
                // Only a change of video id restarts the request, so re-emissions of the same
                // video with other fields changed do not trigger a reload or a cache refresh.
                videoViewData.distinctUntilChangedBy { it.id }.flatMapLatest { viewData ->
                    themeProvider.isDark().combine(
                        recommendationListUseCase.getRecommendationListViewData(
                            limit = videoRecommendationsWidget.limit,
                            videoViewData = viewData,
                            themeProvider = themeProvider,
                            refreshCache = refreshCache,
                            recommendationWidgetUrl = videoRecommendationsWidget.url
                        )
                    ) { isDark, dataState ->
                        when {
                            // An error from the list request collapses to the invalid widget
                            // instead of passing the throwable on, so one failing widget does not
                            // surface an error state.
                            dataState.isError() -> WatchHubWidgetViewData.InvalidWatchHubWidgetViewData.dataStateValue
                            else -> dataState.mapData {
                                // Runs again on every theme change as well as every list emission,
                                // since isDark is combined with the list flow.
                                buildViewData(
                                    it,
                                    viewData,
                                    videoRecommendationsWidget,
                                    index,
                                    tabName,
                                    isDark
                                )
                            }
                        }
                    }
                }
            }
        }
}
