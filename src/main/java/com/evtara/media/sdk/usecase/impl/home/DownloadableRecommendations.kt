package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.streams.RetryablePublisher
import com.dralanor.trikot.datasources.DataState

sealed class DownloadableRecommendations {
    /**
     * index records the position this recommendations block takes in the feed.
     */
    data class Value(
        val dataState: DataState<CollectionRecommendations, Throwable>,
        val retryablePublisher: RetryablePublisher<DataState<CollectionRecommendations, Throwable>>,
        val index: Int
    ) : DownloadableRecommendations()

    /**
     * Stands for a slot with no recommendations request yet, as distinct from a Value whose data
     * state is still loading.
     */
    data object NotSet : DownloadableRecommendations()
}
