package com.evtara.media.um.repository

import com.dralanor.trikot.streams.reactive.BehaviorSubject

interface SubscriptionInfoRefreshReasonRepository {
    /**
     * A subject, so subscribers only see reasons emitted after they subscribe.
     */
    val shouldRefresh: BehaviorSubject<RefreshReason>

    fun onError(error: Throwable)
}
