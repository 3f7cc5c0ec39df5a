package com.evtara.media.sdk.viewmodel.refresh

import com.evtara.media.sdk.streams.IRetryablePublisher
import com.dralanor.trikot.datasources.DataState

/**
 * Refreshing a view model of this kind always means retrying its data publisher.
 */
interface RefreshableDataViewModel<T> : RefreshableViewModel {
    val data: IRetryablePublisher<DataState<T, Throwable>>

    override fun refresh() {
        data.retry()
    }
}
