package com.evtara.media.sdk.viewmodel.watchhub.videolist

import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData

/**
 * Callbacks for back navigation and for tapping a video item.
 */
interface VideoListViewModelListener {
    fun onBackPressed()
    fun onItemTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData)
}
