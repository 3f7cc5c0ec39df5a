package com.evtara.media.sdk.streams

import org.reactivestreams.Publisher

/**
 * A publisher whose source can be re-run on demand by calling retry.
 */
interface IRetryablePublisher<T> : Publisher<T> {
    fun retry()
}
