package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData

/**
 * Widget taps from the watch hub; WatchHubViewModelController turns them into navigation or an
 * authenticated playback.
 */
interface WatchHubViewModelListener {
    fun onVideoThumbnailListTapped(widgetViewData: WatchHubWidgetViewData.VideoThumbnailListViewData)
    fun onVideoThumbnailListSecondButtonTapped(deepLink: String)
    fun onVideoPosterListTapped(widgetViewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData)
    /**
     * The controller opens the player only after authentication for the video succeeds.
     */
    fun onVideoPosterTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData)
    fun onLeagueTapped(leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem)

    fun onLiveScheduleTapped(deepLink: String)
}
