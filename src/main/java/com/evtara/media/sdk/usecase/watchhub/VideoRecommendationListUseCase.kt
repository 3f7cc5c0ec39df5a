package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Recommended video thumbnails for a given video; a null limit returns every match.
 */
interface VideoRecommendationListUseCase {
    fun getRecommendationListViewData(
        limit: Int?,
        videoViewData: VideoViewData,
        themeProvider: ThemeProvider,
        refreshCache: Boolean = false,
        recommendationWidgetUrl: String? = null
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>>
}
