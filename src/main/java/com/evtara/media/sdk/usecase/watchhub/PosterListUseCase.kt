package com.evtara.media.sdk.usecase.watchhub

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface PosterListUseCase {
    /**
     * refreshCache is optional and defaults to false for callers that omit it.
     */
    fun getPosterListViewData(
        collectionUrl: String,
        collectionId: String,
        showRecommendations: Boolean,
        refreshCache: Boolean = false,
    ): Flow<DataState<List<PosterItemViewData>, Throwable>>
}
