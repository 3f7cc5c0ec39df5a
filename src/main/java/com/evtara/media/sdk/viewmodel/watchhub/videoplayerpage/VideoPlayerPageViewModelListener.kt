package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener

interface VideoPlayerPageViewModelListener : WatchHubViewModelListener {
    fun onBackPressed()
    fun onMultiplexTapped()
    /**
     * Passes the metadata of the newly current item so the listener can follow player changes.
     */
    fun onPlayerItemChanged(contentMetadata: VideoViewData)
    fun onCapiCollectionFetchError()
}
