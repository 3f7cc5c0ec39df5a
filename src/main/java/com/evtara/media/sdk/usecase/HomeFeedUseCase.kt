package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeed
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

/**
 * Entry point that assembles the whole home feed from the raw news data state.
 */
interface HomeFeedUseCase {
    /**
     * Data is retryable and wrapped in a DataState, so loading and error states arrive alongside
     * values; device width comes as a raw Int.
     */
    fun buildHomeFeed(
        data: IRetryablePublisher<DataState<List<ItemModel.NewsModel>, Throwable>>,
        isVisible: Publisher<Boolean>,
        deviceWidth: Publisher<Int>,
        listener: HomeFeedViewModelListener,
        newsFeedContext: NewsFeedContext,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): Publisher<HomeFeed>
}
