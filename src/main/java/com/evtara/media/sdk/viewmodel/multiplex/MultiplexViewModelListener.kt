package com.evtara.media.sdk.viewmodel.multiplex

import com.evtara.media.sdk.usecase.viewdata.VideoViewData

/**
 * Callbacks from the multiplex view model; selection changes and navigation requests go through
 * these.
 */
interface MultiplexViewModelListener {
    fun add(videoViewData: VideoViewData)
    fun onBackPressed()
    fun remove(videoViewData: VideoViewData)
    fun requestLocationPermission()
    fun setIsDrawerPresented(presented: Boolean)
    /**
     * Index refers to a position in the current selection list.
     */
    fun setMainVideo(index: Int)
    fun showPerformanceWarning()
}
