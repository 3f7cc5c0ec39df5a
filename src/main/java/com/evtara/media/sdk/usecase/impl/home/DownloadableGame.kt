package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.streams.RetryablePublisher
import com.dralanor.trikot.datasources.DataState

data class DownloadableGame(
    val dataState: DataState<Any, Throwable>,
    val id: String,
    val type: Type,
    val retryablePublisher: RetryablePublisher<DataState<Any, Throwable>>
) {

    /**
     * LIST marks a game fetched as part of a list, SINGLE one fetched on its own.
     */
    enum class Type {
        LIST, SINGLE
    }
}
