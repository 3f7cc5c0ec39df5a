package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.DownloadableGame
import com.evtara.media.sdk.usecase.impl.home.DownloadableRecommendations
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext

import org.reactivestreams.Publisher

/**
 * Contract for turning mapped home feed models into a stream that also carries the game and
 * recommendation data the widgets need.
 */
interface HomeFeedDownloadUseCase {
    /**
     * Visibility and width break arrive as publishers, so a result can be emitted again whenever
     * either of them changes.
     */
    fun downloadHomeFeed(
        homeFeedNewsModels: List<HomeFeedNewsModel>,
        isVisible: Publisher<Boolean>,
        listener: HomeFeedViewModelListener,
        newsFeedContext: NewsFeedContext,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<HomeFeedDownloadResult>

    /**
     * Groups the feed models with their downloads so widget factories receive all three values
     * together.
     */
    data class HomeFeedDownloadResult(
        val homeFeedNewsModels: List<HomeFeedNewsModel>,
        val downloadableGames: List<DownloadableGame>,
        val downloadableRecommendations: DownloadableRecommendations
    )
}
