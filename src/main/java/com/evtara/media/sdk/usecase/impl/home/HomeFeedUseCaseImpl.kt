package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.toDeviceWidthBreak
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.FeedWidgetEventStatusNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.HomeFeedAlgorithmProvider
import com.evtara.media.sdk.usecase.HomeFeedConverterUseCase
import com.evtara.media.sdk.usecase.HomeFeedDownloadUseCase
import com.evtara.media.sdk.usecase.HomeFeedMapperUseCase
import com.evtara.media.sdk.usecase.HomeFeedStripperUseCase
import com.evtara.media.sdk.usecase.HomeFeedUseCase
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeed
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class HomeFeedUseCaseImpl(
    private val downloadUseCase: HomeFeedDownloadUseCase,
    private val algorithmProvider: HomeFeedAlgorithmProvider,
    private val mapperUseCase: HomeFeedMapperUseCase,
    private val stripperUseCase: HomeFeedStripperUseCase,
    private val converterUseCase: HomeFeedConverterUseCase,
    private val environmentUseCase: EnvironmentUseCase,
) : HomeFeedUseCase {

    override fun buildHomeFeed(
        data: IRetryablePublisher<DataState<List<ItemModel.NewsModel>, Throwable>>,
        isVisible: Publisher<Boolean>,
        deviceWidth: Publisher<Int>,
        listener: HomeFeedViewModelListener,
        newsFeedContext: NewsFeedContext,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): Publisher<HomeFeed> {
        val deviceWidthBreakPublisher = deviceWidth.map { it.toDeviceWidthBreak() }
        // Pending states are skipped so the feed keeps its last content while loading; any
        // non-data state that isn't pending becomes an empty list rather than an error.
        val mapToWidgets: Publisher<List<HomeFeedNewsModel>> = data
            .filter { !it.isPending() }
            .map { dataState -> if (dataState is DataState.Data) dataState.value else emptyList() }
            .run {
                // When the environment forces a live event, a mock game widget is put first in
                // every emitted list, including the empty list produced from an error state.
                if (environmentUseCase.currentEnvironment.forceLiveEvent) {
                    map { listOf(FeedWidgetEventStatusNewsModel.INSERTED_MOCK_GAME) + it }
                } else {
                    this
                }
            }.mapHomeFeedWidgets(deviceWidthBreakPublisher)

        // Every stage below is a switchMap, so a new upstream list cancels in-flight mapping,
        // conversion and downloads for the previous one.
        return mapToWidgets
            .stripExtraArticles(deviceWidthBreakPublisher)
            .convertWidgets(deviceWidthBreakPublisher)
            .downloadHomeFeed(isVisible, listener, newsFeedContext, deviceWidthBreakPublisher)
            .safeCombine(deviceWidthBreakPublisher, themeProvider.defaultLogoType().asPublisher())
            .distinctUntilChanged()
            .mapToHomeFeed(
                listener,
                newsFeedContext,
                playbackAuthenticationListener,
                cancellableManager,
                onUserLocationPermissionRequested,
                themeProvider
            )
    }

    private fun Publisher<List<HomeFeedNewsModel>>.convertWidgets(deviceWidthBreak: Publisher<DeviceWidthBreak>): Publisher<List<HomeFeedNewsModel>> {
        return this.switchMap { converterUseCase.convertWidgets(it, deviceWidthBreak) }
    }

    private fun Publisher<List<ItemModel.NewsModel>>.mapHomeFeedWidgets(deviceWidthBreak: Publisher<DeviceWidthBreak>): Publisher<List<HomeFeedNewsModel>> {
        return this.switchMap { mapperUseCase.mapHomeFeed(it, deviceWidthBreak) }
    }

    private fun Publisher<List<HomeFeedNewsModel>>.stripExtraArticles(deviceWidthBreak: Publisher<DeviceWidthBreak>): Publisher<List<HomeFeedNewsModel>> {
        return this.switchMap { stripperUseCase.stripExtraArticles(it, deviceWidthBreak) }
    }

    private fun Publisher<List<HomeFeedNewsModel>>.downloadHomeFeed(
        isVisible: Publisher<Boolean>,
        homeFeedViewModelListener: HomeFeedViewModelListener,
        newsFeedContext: NewsFeedContext,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<HomeFeedDownloadUseCase.HomeFeedDownloadResult> {
        return this.switchMap {
            downloadUseCase.downloadHomeFeed(it, isVisible, homeFeedViewModelListener, newsFeedContext, deviceWidthBreak)
        }
    }

    private fun Publisher<Triple<HomeFeedDownloadUseCase.HomeFeedDownloadResult, DeviceWidthBreak, LogoType>>.mapToHomeFeed(
        homeFeedViewModelListener: HomeFeedViewModelListener,
        newsFeedContext: NewsFeedContext,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): Publisher<HomeFeed> {
        return this
            .map { (downloadResult, deviceWidthBreak, logoType) ->
                val (homeFeedNewsModels, gameModels, recommendations) = downloadResult

                // Build the homeFeed using the algorithm of the device break
                val homeFeed = algorithmProvider.getAlgorithm(deviceWidthBreak).buildHomeFeed(
                    homeFeedNewsModels,
                    homeFeedViewModelListener,
                    gameModels,
                    recommendations,
                    newsFeedContext,
                    homeFeedNewsModels.findRelatedArticles(),
                    deviceWidthBreak,
                    playbackAuthenticationListener,
                    cancellableManager,
                    onUserLocationPermissionRequested,
                    logoType,
                    themeProvider
                )

                // Return the built homefeed
                homeFeed
            }
    }
}
