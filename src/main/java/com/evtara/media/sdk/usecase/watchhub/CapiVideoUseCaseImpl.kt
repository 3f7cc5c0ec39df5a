package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class CapiVideoUseCaseImpl(
    private val repository: VideoPlaybackRepository,
    private val videoViewDataMapper: VideoViewDataMapper,
) : CapiVideoUseCase {

    /**
     * Only successful values are mapped; loading and error states from the repository pass through
     * unchanged by mapValue.
     */
    override fun getVideoViewData(contentId: String): Flow<DataState<VideoViewData, Throwable>> {
        return repository.getContent(contentId = contentId).mapValue { data: VideoItemData ->
            videoViewDataMapper.mapFromCapiVideo(capiVideo = data)
        }
    }
}
