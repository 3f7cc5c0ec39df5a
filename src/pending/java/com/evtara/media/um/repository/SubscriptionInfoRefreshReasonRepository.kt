package com.evtara.media.um.repository

import com.dralanor.trikot.streams.reactive.PublishSubject

interface SubscriptionInfoRefreshReasonRepository {
    /**
     * A subject, so subscribers only see reasons emitted after they subscribe.
     */
    val shouldRefresh: PublishSubject<RefreshReason>

    fun onError(error: Throwable)
}
