package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream videos flow so an empty item list reaches collectors as an error rather than
 * as empty data.
 */
internal class VideoThumbnailCapiVideosFlow(
    private val upstream: Flow<DataState<VideosResponseData, Throwable>>,
) : Flow<DataState<VideosResponseData, Throwable>> {
    override suspend fun collect(
        collector: FlowCollector<DataState<VideosResponseData, Throwable>>,
    ) {
        upstream.collect(VideoThumbnailCapiVideosCollector(collector))
    }
}
