package com.evtara.media.sdk.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.RefreshablePublisher

fun <T, E : Throwable> RefreshablePublisher<DataState<T, E>>.refreshIfError() {
    if (value is DataState.Error<T, E>) {
        refresh()
    } else if (value is DataState.Data<T, *>) {
        // Re-emit the current value
        value = value
    }
}
