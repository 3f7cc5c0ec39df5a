package com.evtara.media.sdk.preview

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailProviderUseCase
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Never emits a loaded list, so previews stay on the placeholder items.
 */
class VideoThumbnailProviderUseCasePreview : VideoThumbnailProviderUseCase {
    override fun getVideoThumbnailItemViewDataList(
        data: VideoThumbnailListNavigationData,
        themeProvider: ThemeProvider
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>> {
        /* Returns a loading view state. */
        return VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST.dataStateValue.toFlow()
    }
}
