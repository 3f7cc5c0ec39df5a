package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.mapErrorAndData
import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.ShowcaseCarouselWatchHubWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.toColorResource
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.repository.impl.WatchHubWidgetsRepository
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.flatMapLatestDataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
@Suppress("TooManyFunctions", "LongParameterList")
internal class VideoThumbnailCarouselWidgetUseCaseImpl(
    private val videoThumbnailUseCase: VideoThumbnailUseCase,
    private val watchHubWidgetsRepository: WatchHubWidgetsRepository
) : VideoThumbnailCarouselWidgetUseCase {

    override fun getShowcaseCarouselWidgetViewData(
        themeProvider: ThemeProvider,
        showcaseCarouselWidget: ShowcaseCarouselWatchHubWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        combine(
            themeProvider.isDark(),
            videoThumbnailUseCase.getVideoThumbnailListViewData(
                collectionUrl = showcaseCarouselWidget.url,
                collectionId = showcaseCarouselWidget.collectionId,
                source = showcaseCarouselWidget.source,
                showRecommendations = showcaseCarouselWidget.showRecommendations,
                refreshCache = refreshCache,
                themeProvider = themeProvider
            )
        ) { isDark: Boolean, state: DataState<List<VideoThumbnailItemViewData>, Throwable> ->
            if (state.isError()) {
                WatchHubWidgetViewData.InvalidWatchHubWidgetViewData.dataStateValue
            } else {
                state.mapData { videoThumbnailList ->
                    showcaseCarouselWidgetViewData(
                        videoThumbnailList,
                        showcaseCarouselWidget,
                        index,
                        tabName,
                        isDark
                    )
                }
            }
        }

    override fun getVideoThumbnailCarouselWidgetViewData(
        themeProvider: ThemeProvider,
        videoThumbnailCarouselWidget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> {
        // A null style is handled like REGULAR and EVENT, so widgets without a style still render
        // as a plain carousel.
        return when (videoThumbnailCarouselWidget.style) {
            VideoThumbnailCarouselWidget.Style.REGULAR,
            VideoThumbnailCarouselWidget.Style.EVENT,
            null -> fetchVideoThumbnailListViewData(
                themeProvider,
                videoThumbnailCarouselWidget,
                index,
                tabName,
                refreshCache
            )
            VideoThumbnailCarouselWidget.Style.MULTI_COLLECTIONS -> fetchMultiCollectionsVideoThumbnailViewData(
                themeProvider,
                videoThumbnailCarouselWidget,
                index,
                tabName,
                refreshCache
            )
            VideoThumbnailCarouselWidget.Style.COLLECTIONS_PREVIEW -> fetchPreviewVideoThumbnailListViewData(
                themeProvider,
                videoThumbnailCarouselWidget,
                index,
                tabName,
                refreshCache
            )
        }
    }

    private fun showcaseCarouselWidgetViewData(
        videoThumbnailList: List<VideoThumbnailItemViewData>,
        showcaseCarouselWidget: ShowcaseCarouselWatchHubWidget,
        index: Int,
        tabName: String,
        darkTheme: Boolean
    ): WatchHubWidgetViewData {
        // An empty thumbnail list gives the invalid widget instead of a carousel with no items.
        return if (videoThumbnailList.isNotEmpty()) {
            WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData(
                id = WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData.createId(index),
                title = showcaseCarouselWidget.title.orEmpty().uppercase(),
                imageUrl = showcaseCarouselWidget.imageUrl?.themedImageUrl(darkTheme),
                items = videoThumbnailList,
                collectionUrl = showcaseCarouselWidget.url,
                collectionId = showcaseCarouselWidget.collectionId,
                apiSource = showcaseCarouselWidget.source,
                showRecommendations = showcaseCarouselWidget.showRecommendations,
                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData(
                    videoCollectionTitle = showcaseCarouselWidget.analyticsName?.uppercase().orEmpty(),
                    tabName = tabName,
                    widgetPosition = index,
                    shelfType = AnalyticsReceiver.ShelfType.ROTATOR,
                    interactionType = AnalyticsReceiver.InteractionType.PAGE_SCREEN,
                    url = showcaseCarouselWidget.url,
                    collectionId = showcaseCarouselWidget.collectionId
                )
            )
        } else {
            WatchHubWidgetViewData.InvalidWatchHubWidgetViewData
        }
    }

    private fun videoThumbnailCarouselWidgetViewData(
        videoThumbnailList: List<VideoThumbnailItemViewData>,
        widget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        isDark: Boolean
    ): WatchHubWidgetViewData {
        return if (videoThumbnailList.isNotEmpty()) {
            WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData(
                id = WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData.createId(index),
                items = videoThumbnailList,
                title = widget.title?.uppercase(),
                imageUrl = widget.imageUrl?.themedImageUrl(isDark),
                logoImageUrl = widget.logoUrl,
                collectionUrl = widget.url,
                collectionId = widget.collectionId,
                apiSource = widget.source,
                showRecommendations = widget.showRecommendations,
                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData(
                    videoCollectionTitle = widget.title?.uppercase().orEmpty(),
                    tabName = tabName,
                    widgetPosition = index,
                    shelfType = AnalyticsReceiver.ShelfType.ROTATOR,
                    interactionType = AnalyticsReceiver.InteractionType.PAGE_SCREEN,
                    url = widget.url,
                    collectionId = widget.collectionId
                ),
                size = widget.size,
                backgroundImageUrl = widget.backgroundImageUrl,
                backgroundColor = widget.backgroundColor?.toColorResource() ?: ZenvaZoColorResource.NONE,
                buttonText = widget.buttonText?.uppercase(),
                secondButtonDeepLink = widget.secondButtonDeepLink,
                style = widget.style
            )
        } else {
            WatchHubWidgetViewData.InvalidWatchHubWidgetViewData
        }
    }

    private fun fetchVideoThumbnailListViewData(
        themeProvider: ThemeProvider,
        widget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        combine(
            themeProvider.isDark(),
            videoThumbnailUseCase.getVideoThumbnailListViewData(
                collectionUrl = widget.url,
                collectionId = widget.collectionId,
                source = widget.source,
                showRecommendations = widget.showRecommendations,
                refreshCache = refreshCache,
                themeProvider = themeProvider
            )
        ) { isDark: Boolean, state: DataState<List<VideoThumbnailItemViewData>, Throwable> ->
            if (state.isError()) {
                WatchHubWidgetViewData.InvalidWatchHubWidgetViewData.dataStateValue
            } else {
                state.mapData { videoThumbnailList ->
                    videoThumbnailCarouselWidgetViewData(videoThumbnailList, widget, index, tabName, isDark)
                }
            }
        }

    private fun fetchMultiCollectionsVideoThumbnailViewData(
        isDark: ThemeProvider,
        widget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        fetchCollectionsList(
            collectionsUrl = widget.collectionsUrl,
            collectionId = widget.collectionId,
            individualCollectionUrl = widget.url,
            source = widget.source,
            refreshCache = refreshCache
        )
            .mapErrorAndData(
                errorBlock = { state ->
                    invalidDataState(state)
                },
                valueBlock = {
                    multiCollectionsFlow(isDark, widget, index, tabName, refreshCache, this)
                }
            ).flatMapLatestDataState { dataState ->
                dataState.map { it.dataStateValue }
            }

    private fun multiCollectionsFlow(
        isDark: ThemeProvider,
        widget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean,
        listViewData: MultiCollectionsVideoThumbnailListViewData
    ): Flow<WatchHubWidgetViewData> {
        // An empty collection list maps straight to the invalid widget; combine over zero flows
        // would otherwise produce no usable composite.
        return if (listViewData.items.isEmpty()) {
            flowOf(WatchHubWidgetViewData.InvalidWatchHubWidgetViewData)
        } else {
            // Each collection is fetched as a REGULAR widget so the nested call goes through
            // fetchVideoThumbnailListViewData. Keeping MULTI_COLLECTIONS here would recurse into
            // this path again.
            val videoThumbnailFlows = listViewData.items.mapIndexed { videoCollectionIndex, videoCollection ->
                fetchVideoThumbnailListViewData(
                    themeProvider = isDark,
                    widget = widget.copy(
                        url = videoCollection.url,
                        collectionId = videoCollection.collectionId,
                        title = videoCollection.name,
                        style = VideoThumbnailCarouselWidget.Style.REGULAR
                    ),
                    index = collectionViewId(index, videoCollectionIndex),
                    tabName = tabName,
                    refreshCache = refreshCache
                )
            }

            // combine waits until every per-collection flow has emitted once, then re-emits
            // whenever any of them changes. Collections still pending or in error have no value
            // and are dropped by mapNotNull, so the composite holds only the collections that have
            // data.
            combine(videoThumbnailFlows) { values ->
                val items = values.toList().mapNotNull { it.value() }
                WatchHubWidgetViewData.CompositeWatchHubWidgetViewData(items)
            }.filter {
                it.items.isNotEmpty()
            }
        }
    }

    /**
     * Ensures unique list items across collections by adding 1 to index and multiplying by 10000
     */
    private fun collectionViewId(index: Int, videoCollectionIndex: Int) = (index + 1) * 10000 + videoCollectionIndex

    private fun fetchCollectionsList(
        collectionsUrl: String?,
        collectionId: String?,
        individualCollectionUrl: String,
        source: ApiSource,
        refreshCache: Boolean
    ): Flow<DataState<MultiCollectionsVideoThumbnailListViewData, Throwable>> =
        when (source) {
            ApiSource.CAPI -> {
                // Both collectionsUrl and collectionId are required for CAPI. If either is null,
                // the result is a single error state. Every item is given the widget's own url, so
                // items differ only by collection id.
                collectionsUrl
                    ?.let { url ->
                        collectionId?.let {
                            watchHubWidgetsRepository.fetchCapiNestedMediaCollection(
                                nestedCollectionUrl = url,
                                collectionId = collectionId,
                                refreshCache = refreshCache
                            ).mapValue { videoCollectionPage ->
                                MultiCollectionsVideoThumbnailListViewData(
                                    items = videoCollectionPage.items.map { videoCollection ->
                                        MultiCollectionsVideoThumbnailListViewData.VideoCollectionItem(
                                            collectionId = videoCollection.id,
                                            name = videoCollection.name,
                                            url = individualCollectionUrl
                                        )
                                    }
                                )
                            }
                        }
                    } ?: flowOf(DataState.error(Throwable("collectionsUrl and collectionId must be provided")))
            }
            // PAPI has no nested-collection lookup; it always yields an error, which then shows up
            // as the invalid widget.
            ApiSource.PAPI -> flowOf(DataState.error(Throwable("PAPI not supported")))
            ApiSource.DAPI -> {
                collectionsUrl?.let { url ->
                    watchHubWidgetsRepository.fetchDapiNestedMediaCollection(
                        nestedCollectionUrl = url,
                        refreshCache = refreshCache
                    ).mapValue { mediaCollectionPage ->
                        MultiCollectionsVideoThumbnailListViewData(
                            items = mediaCollectionPage.items.map { mediaCollection ->
                                MultiCollectionsVideoThumbnailListViewData.VideoCollectionItem(
                                    collectionId = null,
                                    name = mediaCollection.title,
                                    url = mediaCollection.url.replace(oldValue = "http://", newValue = "https://")
                                )
                            }
                        )
                    }
                } ?: flowOf(DataState.error(Throwable("collectionsUrl must be provided")))
            }
        }

    private fun fetchPreviewVideoThumbnailListViewData(
        themeProvider: ThemeProvider,
        widget: VideoThumbnailCarouselWidget,
        index: Int,
        tabName: String,
        refreshCache: Boolean
    ): Flow<DataState<WatchHubWidgetViewData, Throwable>> =
        fetchPreviewList(
            collectionsUrl = widget.collectionsUrl,
            collectionId = widget.collectionId,
            previewUrl = widget.url,
            source = widget.source,
            refreshCache = refreshCache
        ).transformLatest { dataState ->
            emitAll(
                when (dataState) {
                    is DataState.Data -> fetchVideoThumbnailListViewData(
                        themeProvider = themeProvider,
                        widget = widget.copy(url = dataState.value.previewUrl),
                        index = index,
                        tabName = tabName,
                        refreshCache = refreshCache
                    )

                    is DataState.Error -> flowOf(WatchHubWidgetViewData.InvalidWatchHubWidgetViewData.dataStateValue)
                    is DataState.Pending -> flowOf(DataState.Pending())
                }
            )
        }

    /**
     * The incoming state is not read; any error collapses into the same invalid widget.
     */
    private fun invalidDataState(state: DataState<*, *>): DataState<Flow<WatchHubWidgetViewData>, Throwable> =
        WatchHubWidgetViewData.InvalidWatchHubWidgetViewData.toFlow().dataStateValue

    @Suppress("CyclomaticComplexMethod")
    private fun fetchPreviewList(
        collectionsUrl: String?,
        collectionId: String?,
        previewUrl: String,
        source: ApiSource,
        refreshCache: Boolean
    ): Flow<DataState<PreviewVideoThumbnailListViewData, Throwable>> =
        when (source) {
            ApiSource.PAPI -> flowOf(DataState.error(Throwable("PAPI not supported")))
            // DAPI needs no lookup: the configured URL is used as the preview URL as it is, and
            // emitted once as data.
            ApiSource.DAPI -> PreviewVideoThumbnailListViewData(previewUrl).dataStateValue.toFlow()
            ApiSource.CAPI -> {
                collectionsUrl
                    ?.let { url ->
                        collectionId?.let {
                            watchHubWidgetsRepository.fetchCapiNestedMediaCollection(
                                nestedCollectionUrl = url,
                                collectionId = collectionId,
                                refreshCache = refreshCache
                            ).mapValue { videoCollectionPage ->
                                val mediaIds = videoCollectionPage.items.joinToString(",") { it.id }
                                // The preview URL carries a {MediaIds} placeholder that is filled
                                // with the comma-separated ids of the nested collections, for
                                // example ids a, b and c give "a,b,c". With no nested items the
                                // placeholder is filled with an empty string.
                                PreviewVideoThumbnailListViewData(previewUrl.safeReplace("{MediaIds}", mediaIds))
                            }
                        }
                    } ?: flowOf(DataState.error(Throwable("collectionsUrl and collectionId must be provided")))
            }
        }
}
