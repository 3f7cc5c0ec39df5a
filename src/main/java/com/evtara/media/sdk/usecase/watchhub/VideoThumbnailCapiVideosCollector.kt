package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.repository.exception.NoContentException
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class VideoThumbnailCapiVideosCollector(
    private val downstream: FlowCollector<DataState<VideosResponseData, Throwable>>,
) : FlowCollector<DataState<VideosResponseData, Throwable>> {

    override suspend fun emit(value: DataState<VideosResponseData, Throwable>) {
        downstream.emit(
            if (value is DataState.Data && value.value.items.isEmpty()) {
                DataState.Error(Throwable(NoContentException()))
            } else {
                value
            }
        )
    }

}
