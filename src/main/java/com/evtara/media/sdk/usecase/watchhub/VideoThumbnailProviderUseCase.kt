package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Source of the thumbnail rows for a video list screen, chosen from the navigation data it is
 * opened with.
 */
interface VideoThumbnailProviderUseCase {
    fun getVideoThumbnailItemViewDataList(data: VideoThumbnailListNavigationData, themeProvider: ThemeProvider): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>>
}
