package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.domain.ApiSource
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Loads thumbnail view data for one collection; collectionId may be null while collectionUrl is
 * required.
 */
interface VideoThumbnailUseCase {
    fun getVideoThumbnailListViewData(
        collectionUrl: String,
        collectionId: String?,
        source: ApiSource,
        showRecommendations: Boolean,
        refreshCache: Boolean = false,
        themeProvider: ThemeProvider
    ): Flow<DataState<List<VideoThumbnailItemViewData>, Throwable>>
}
