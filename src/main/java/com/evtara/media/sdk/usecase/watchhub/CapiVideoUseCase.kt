package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Supplies video view data for one content item, keyed by its content id.
 */
interface CapiVideoUseCase {

    /**
     * Get video from our CAPI (content api) by its id and load it into the ui
     */
    fun getVideoViewData(contentId: String): Flow<DataState<VideoViewData, Throwable>>
}
